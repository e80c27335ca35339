package ru.telvotia.esys.android.user.contract

import ru.telvotia.esys.android.core.list.LazyItemData

/**
 * Maps list to empty LazyItem list
 */
object EmptyLazyListMapper : (List<*>) -> List<LazyItemData<*>> {
    /**
     * The input is ignored, so even a non-empty list maps to an empty one.
     */
    override fun invoke(it: List<*>): List<LazyItemData<*>> = emptyList()
}
