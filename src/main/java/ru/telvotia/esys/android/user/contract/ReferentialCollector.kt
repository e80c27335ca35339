/*
 * Turns each emitted contracts list state into the lazy item data shown by the list and writes the
 * result into the two shared states.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal class ReferentialCollector(
    private val scope: CoroutineScope,
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    private val adapter: LazyListAdapter
) : FlowCollector<ReferentialHolder<UiListState<UserContractItem>>> {

    override suspend fun emit(value: ReferentialHolder<UiListState<UserContractItem>>) {
        val uiListState = value.data
        var referentialItemDataUiState = lazyItemDataUiStateState.value
        // When the state holds no list, it is only mapped through EmptyLazyListMapper and replaces
        // the UI state only if it differs by equals; the item list stays as it was.
        if (uiListState.tryExtract() == null) {
            val mappedUiListState = uiListState.mapList(EmptyLazyListMapper)
            if (mappedUiListState != referentialItemDataUiState)
                referentialItemDataUiState = mappedUiListState
        } else {
            var referentialItemData = lazyItemDataState.value
            // Items are prepared off the main thread
            withContext(Dispatchers.Default) {
                // The adapter compares the new items with the list now held in the UI state, or an
                // empty list if there is none. If the mapped state yields no list, the previous
                // item list is kept.
                val mappedUiListState = uiListState.mapList { adapter.compareLists(it as List<Any>, lazyItemDataUiStateState.value.tryExtract().orEmpty()) }
                referentialItemData = mappedUiListState.tryExtract() ?: referentialItemData
                referentialItemDataUiState = mappedUiListState
            }
            // The item list is written before the UI state, after the Default block has returned.
            lazyItemDataState.value = referentialItemData
        }
        lazyItemDataUiStateState.value = referentialItemDataUiState
    }
}
