/*
 * Keeps two Compose states in step with the view model's list UI state. collect() watches that
 * state through snapshotFlow and skips repeated equal emissions. For each new value it either
 * empties the list inside the state, or maps its items with the adapter on Dispatchers.Default. It
 * writes the item list state first and the UI state last. The calling coroutine stays suspended in
 * collect() until it is cancelled.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal class ZaltarexSubscribesLazyItemDataCollector(
    private val viewModel: ZaltarexSubscribesViewModel,
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>?>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>?>,
    private val adapter: LazyListAdapter
) {
    suspend fun collect() {
        snapshotFlow(::lazyItemDataBlock)
            .distinctUntilChanged()
            .collect { referentialHolder ->
                val lazyItemDataUiState = referentialHolder.data
                var newLazyItemDataUiState = lazyItemDataUiStateState.value
                // When the incoming state yields no list, the new state is its copy with an empty
                // list. The current UI state object is kept if that copy equals it. The item list
                // state is left as it was.
                if (lazyItemDataUiState.tryExtract() == null) newLazyItemDataUiState =
                    lazyItemDataUiState.mapList { emptyList() }
                        .takeIf { it != newLazyItemDataUiState } ?: newLazyItemDataUiState
                else {
                    var newLazyItemData: List<LazyItemData<*>>? =
                        lazyItemDataState.value
                    // Items are mapped off the main thread; the list is replaced only when the state changed
                    withContext(Dispatchers.Default) {
                        // The mapped state is adopted only if it differs from the current one, and
                        // only then does its extracted list become the new item list.
                        newLazyItemDataUiState = lazyItemDataUiState
                            .mapList(lazyItemDataMapper(adapter, lazyItemDataUiStateState))
                            .takeIf { it != newLazyItemDataUiState }
                            ?.also { i -> newLazyItemData = i.extract() } ?: newLazyItemDataUiState
                    }
                    lazyItemDataState.value = newLazyItemData
                }
                lazyItemDataUiStateState.value = newLazyItemDataUiState
            }
    }

    /**
     * This view model property is read inside snapshotFlow's block, so it is what the flow
     * observes.
     */
    private fun lazyItemDataBlock(): ReferentialHolder<UiListState<LazyItemData<*>?>> =
        ReferentialHolder(viewModel.lazyItemDataUiState)
}
