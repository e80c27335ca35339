/*
 * Publishes each sampled list state into two Compose states. A state holding a list is diffed
 * against the shown items by applyUiState on Dispatchers.Default, and the results come back
 * through local variables. Any other state is turned into an empty-list state directly. The item
 * list is written before the UI state, and the UI state is written on every emission.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal class LazyItemDataCollector<T>(
    private val scope: CoroutineScope,
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    private val adapter: LazyListAdapter,
) : FlowCollector<ReferentialHolder<UiListState<LazyItemData<*>>>> {
    override suspend fun emit(value: ReferentialHolder<UiListState<LazyItemData<*>>>) {
        val us = value.data
        // Starts as the current value, so it is written back unchanged when applyUiState reports
        // no difference.
        var newUiStateValue = lazyItemDataUiStateState.value
        // States carrying a list are diffed against the shown list in the background;
        // all other states are mapped to an empty list directly.
        if (us.tryExtract() != null) {
            var newListValue = lazyItemDataState.value

            withContext(Dispatchers.Default) {
                applyUiState(
                    us,
                    newUiStateValue,
                    { newUiStateValue = it },
                    { newListValue = it },
                    adapter,
                    lazyItemDataUiStateState
                )
            }

            // Only this branch updates the item list; in the other branch the previously shown
            // items stay in place.
            lazyItemDataState.value = newListValue
        } else {
            val state = us.mapList { emptyList<LazyItemData<*>>() }
            if (state != newUiStateValue) {
                newUiStateValue = state
            }
        }
        lazyItemDataUiStateState.value = newUiStateValue
    }
}
