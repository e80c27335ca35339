/*
 * Maps any list to an empty item list, ignoring its elements, just like LoadingListEmptier.
 */
package ru.telvotia.esys.android.setting

import ru.telvotia.esys.android.core.list.LazyItemData

object ResultListEmptier : (List<*>) -> List<LazyItemData<*>> {

    override fun invoke(it: List<*>): List<LazyItemData<*>> =
        emptyList()
}
