/*
 * Discards any input list and returns no items; it is applied to states without a list.
 */
package ru.telvotia.esys.android.user.email

import ru.telvotia.esys.android.core.list.LazyItemData

internal object EmptyListMapper : (List<Any>) -> List<LazyItemData<*>> {

    override fun invoke(p1: List<Any>): List<LazyItemData<*>> = emptyList()
}
