/*
 * Acts as a flow collector fed with ReferentialHolder snapshots. While mapping,
 * PaymentsAdapterMapper reads the list state that was published before. emit writes its results
 * back only after mapping finishes, so the mapper always compares against the previous state.
 */
package ru.telvotia.esys.android.statistics

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

// Converts each emitted payments list state into adapter items and the end-of-list state.
class PaymentsEmitter<T>(
      private val scope: CoroutineScope,
      private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
      private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
      private val endListUiStateState: MutableState<UiState<List<LazyItemData<*>>>?>,
      private val adapter: LazyListAdapter,
) : FlowCollector<ReferentialHolder<UiListState<*>>> {
    override suspend fun emit(holder: ReferentialHolder<UiListState<*>>) {
        val list = holder.data
        var newUiStateValue = lazyItemDataUiStateState.value
        var newEndListValue: UiState<List<LazyItemData<*>>>? = null

        // With no extractable list, the state keeps its kind but carries an empty list.
        // lazyItemDataState stays as it was, and the footer state is set to null below.
        if (list.tryExtract() == null) {
            val state = list.mapList(EndEmptyListMapper)
            if (state != newUiStateValue) newUiStateValue = state
        } else {
            // The footer becomes Loading while more pages load, or Error with the list's message;
            // it is null otherwise.
            newEndListValue = when {
                list.isLoadingMore -> UiState.Loading()
                list is UiListState.Error -> UiState.Error(list.message)
                else -> null
            }
            var newLazyItemData = lazyItemDataState.value
            // The mapping runs on Dispatchers.Default and emit suspends until it completes. The
            // state writes below then happen back in the collector's own context.
            withContext(Dispatchers.Default) {
                val state = list.mapList(PaymentsAdapterMapper(adapter, lazyItemDataUiStateState))
                // The flat item list is replaced only when the mapped state differs from the
                // current one; otherwise the existing list is kept.
                if (state != newUiStateValue) {
                    newUiStateValue = state
                    newLazyItemData = state.extract()
                }
            }
            lazyItemDataState.value = newLazyItemData
        }
        // The UI list state is written after mapping, and the footer state last.
        lazyItemDataUiStateState.value = newUiStateValue
        endListUiStateState.value = newEndListValue
    }
}
