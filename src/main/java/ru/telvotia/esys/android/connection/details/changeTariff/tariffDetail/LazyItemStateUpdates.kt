/*
 * Recomputes a list state by passing its items and the currently shown items to the adapter's
 * compareLists. The result is reported back to the caller through the two callbacks.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal fun applyUiState(
    us: UiListState<LazyItemData<*>>,
    currentUiState: UiListState<LazyItemData<*>>,
    updateUiState: (UiListState<LazyItemData<*>>) -> Unit,
    updateListState: (List<LazyItemData<*>>) -> Unit,
    adapter: LazyListAdapter,
    lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>
) {
    val state = us.mapList {
        adapter.compareLists(
            it,
            lazyItemDataUiStateState.value.tryExtract() ?: emptyList()
        )
    }
    // When the result equals currentUiState, neither callback runs and the caller keeps its
    // previous values.
    if (state != currentUiState) {
        updateUiState(state)
        updateListState(state.extract())
    }
}
