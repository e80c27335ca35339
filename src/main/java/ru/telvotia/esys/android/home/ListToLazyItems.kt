package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.core.list.LazyItemData

// Yields no items, whatever the source list holds.
internal object ListToLazyItems : Function1<List<Any?>, List<LazyItemData<*>>> {
    /**
     * The parameter is never read, so the input's size and contents have no effect.
     */
    override fun invoke(it: List<Any?>): List<LazyItemData<*>> = emptyList()
}
