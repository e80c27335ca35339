/*
 * Maps any input list, even a non-empty one, to no lazy items.
 */
package ru.telvotia.esys.android.widgets.balance

import ru.telvotia.esys.android.core.list.LazyItemData

object AccountListEmptyMapper : (List<*>) -> List<LazyItemData<*>> {

    override fun invoke(it: List<*>): List<LazyItemData<*>> = emptyList()
}
