/*
 * Turns each emitted UI list state into the Compose state behind a lazy list. When the emitted
 * state has no extractable list, only the UI state changes, to a copy mapped to an empty list.
 * Otherwise the raw list is compared with the items already shown on a background dispatcher. The
 * resulting list is written first and the UI state second.
 */
package ru.telvotia.esys.android.setting

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

class LoadingStateCollector(private val launchedEffectScope: CoroutineScope,
                            private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
                            private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
                            private val adapter: LazyListAdapter) : FlowCollector<ReferentialHolder<out UiListState<*>>> {

    override suspend fun emit(holder: ReferentialHolder<out UiListState<*>>) {
        val data = holder.data
        var newUiStateValue = lazyItemDataUiStateState.value
        // With no list, the UI state keeps its kind but holds an empty list, while
        // lazyItemDataState keeps the items shown last.
        if (data.tryExtract() == null) {
            val state = data.mapList(LoadingListEmptier)

            if (state != newUiStateValue)
                newUiStateValue = state
        } else {
            var newListValue = lazyItemDataState.value

            // The list diff runs off the main thread
            withContext(Dispatchers.Default) {
                val state = data.mapList {
                    // compareLists gets the new raw list and the items now in the UI state, or an
                    // empty list if none can be extracted; the cast is unchecked.
                    adapter.compareLists(it as List<Any>, lazyItemDataUiStateState.value.tryExtract().orEmpty())
                }

                // An equal result leaves both locals at their old values, so the writes below
                // store unchanged state.
                if (state != newUiStateValue) {
                    newUiStateValue = state
                    newListValue = state.extract()
                }
            }

            // Runs back on the caller's context after withContext returns, and before the UI state
            // is written below.
            lazyItemDataState.value = newListValue
        }
        lazyItemDataUiStateState.value = newUiStateValue
    }
}
