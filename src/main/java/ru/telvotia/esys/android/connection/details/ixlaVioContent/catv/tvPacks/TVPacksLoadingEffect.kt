/*
 * Watches the view model's TV pack state and pushes each change into the two MutableState holders
 * that TVPacksLoadingDelegate reads. snapshotFlow re-runs its block whenever the snapshot state it
 * reads changes, and distinctUntilChanged drops repeated wrappers. An item list is diffed against
 * the current items through the adapter on Dispatchers.Default. A state without a list is mapped
 * to an empty-list state.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal suspend fun observeTvPacks(
    viewModel: TVPacksAvailableViewModel,
    lazyItemDataUiStateState: androidx.compose.runtime.MutableState<UiListState<LazyItemData<*>>>,
    lazyItemDataState: androidx.compose.runtime.MutableState<List<LazyItemData<*>>>,
    adapter: LazyListAdapter
) = snapshotFlow {
    // The cast throws ClassCastException when the view model's state is not a TVPacksScreenState.
    ReferentialHolder((viewModel.state.value as TVPacksScreenState).tvPacksState)
}
    .distinctUntilChanged()
    .collect { referentialHolder ->
        var newUiState = lazyItemDataUiStateState.value
        // With no extractable list, only the UI state is replaced, by an empty-list mapping;
        // lazyItemDataState keeps its previous items.
        if (referentialHolder.data.tryExtract() == null) {
            val state = referentialHolder.data.mapList { emptyList<LazyItemData<*>>() }
            if (state != newUiState) {
                newUiState = state
            }
        } else {
            var newList = lazyItemDataState.value
            // Items are compared against the current list off the main thread
            withContext(Dispatchers.Default) {
                val state = referentialHolder.data.mapList { models ->
                    adapter.compareLists(models, lazyItemDataUiStateState.value.tryExtract() ?: emptyList())
                }
                if (state != newUiState) {
                    newUiState = state
                    newList = state.extract()
                }
            }
            // When the mapped state equals the current one, newList is still the old list, so this
            // write leaves the items unchanged.
            lazyItemDataState.value = newList
        }
        lazyItemDataUiStateState.value = newUiState
    }
