/*
 * Maps a freshly emitted raw list to lazy items by letting the adapter compare it against the
 * items currently held in the shared UI state.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal class CompareListsMapper(
    private val adapter: LazyListAdapter,
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>
) : (List<Any>) -> List<LazyItemData<*>> {

    /**
     * When the current UI state yields no list, the comparison runs against an empty one.
     */
    override fun invoke(p1: List<Any>): List<LazyItemData<*>> =
        adapter.compareLists(
            p1,
            lazyItemDataUiStateState.value.tryExtract() ?: emptyList()
        )
}
