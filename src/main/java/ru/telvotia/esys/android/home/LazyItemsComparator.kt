/*
 * Turns a new list into lazy items by having the adapter compare it against the items currently
 * held in a shared UI list state.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal class LazyItemsComparator(
    private val adapter: LazyListAdapter,
    private val lazyItemDataUiStateState: MutableState<UiListState<*>>
) : (List<*>) -> List<LazyItemData<*>> {
    /**
     * When the held state yields no list, an empty previous list is used, so every new element is
     * compared against nothing.
     */
    override fun invoke(it: List<*>) = adapter.compareLists(
        it as List<Any>,
        (lazyItemDataUiStateState.value.tryExtract() ?: emptyList()) as List<LazyItemData<*>>
    )
}
