/*
 * Maps any input list, whatever its contents, to an empty LazyItemData list.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import ru.telvotia.esys.android.core.list.LazyItemData

object LoadingLazyListMapper : (List<Any>) -> List<LazyItemData<*>> {

    override fun invoke(
        it: List<Any>
    ): List<LazyItemData<*>> =
        emptyList()
}
