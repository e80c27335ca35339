/*
 * Maps any list to an empty list of lazy items, ignoring its input.
 */
package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.core.list.LazyItemData

internal object EmptyLazyItems : (List<*>) -> List<LazyItemData<*>> {
    override fun invoke(it: List<*>) = emptyList<LazyItemData<*>>()
}
