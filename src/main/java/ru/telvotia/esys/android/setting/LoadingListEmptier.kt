/*
 * Maps any list to an empty item list, discarding its elements.
 */
package ru.telvotia.esys.android.setting

import ru.telvotia.esys.android.core.list.LazyItemData

object LoadingListEmptier : (List<*>) -> List<LazyItemData<*>> {

    override fun invoke(it: List<*>): List<LazyItemData<*>> =
        emptyList()
}
