/*
 * Maps any list, including a non-empty one, to an empty list of lazy items.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import ru.telvotia.esys.android.core.list.LazyItemData

object EmptyItemsMapper : (List<Any>) -> List<LazyItemData<*>> {
    override fun invoke(items: List<Any>): List<LazyItemData<*>> =
        emptyList()
}
