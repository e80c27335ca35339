/*
 * Collects the view model's discount list state as a conflated snapshot flow and mirrors it into
 * three Compose states, the same ones a pagination delegate reads. Each emission sets the list UI
 * state, the item list and the end-of-list footer state. New item lists are diffed through the
 * adapter against the items currently shown.
 */
package ru.telvotia.esys.android.statistics

import androidx.compose.runtime.MutableState

import androidx.compose.runtime.snapshotFlow as R1

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

import kotlinx.coroutines.flow.conflate as o0

suspend fun collectDiscounts(
    lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    endListUiStateState: MutableState<UiState<Unit>?>,
    adapter: LazyListAdapter,
    viewModel: StatisticsViewModel
) {
    // Conflation skips intermediate states while a diff is running, so only the newest list state
    // gets processed.
    R1 { ReferentialHolder(viewModel.state.value.discountsListState.itemListState) }.o0().collect {
        val listState = it.data
        var newUiState: UiListState<LazyItemData<*>> = lazyItemDataUiStateState.value
        var endListState: UiState<Unit>? = null
        // With no extractable data the state maps to an empty list, the item list keeps its last
        // value and the footer is cleared to null.
        if (listState.tryExtract() == null) {
            val emptyUiState = listState.mapList(DiscountsEmptyMapper)
            if (emptyUiState != newUiState) {
                newUiState = emptyUiState
            }
        } else {
            // If a state were both loading more and an error, Loading would win because it is
            // checked first.
            endListState = when {
                listState.isLoadingMore -> {
                    UiState.Loading()
                }
                listState is UiListState.Error -> {
                    UiState.Error(listState.message)
                }
                else -> null
            }
            var newState: List<LazyItemData<*>> = lazyItemDataState.value
            // Lists are diffed off the main thread
            withContext(Dispatchers.Default) {
                // The current items are read from lazyItemDataUiStateState before that state is
                // overwritten below.
                val mappedUiState = listState.mapList { listData ->
                    adapter.compareLists(
                        listData,
                        lazyItemDataUiStateState.value.tryExtract().orEmpty()
                    )
                }
                if (mappedUiState != newUiState) {
                    newUiState = mappedUiState
                    newState = mappedUiState.extract()
                }
            }
            // This write runs after withContext returns, back in the collector's context.
            lazyItemDataState.value = newState
        }

        lazyItemDataUiStateState.value = newUiState
        endListUiStateState.value = endListState
    }
}
