/*
 * Turns any input list into an empty item list, for states with nothing to extract.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import ru.telvotia.esys.android.core.list.LazyItemData

internal object EmptyItemsMapper : (List<Any>) -> List<LazyItemData<*>> {
    override fun invoke(it: List<Any>): List<LazyItemData<*>> = emptyList()
}
