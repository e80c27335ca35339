/*
 * Turns each emitted list state into lazy-column items held in two Compose MutableStates. A state
 * with no extractable list is mapped with ListToLazyItems. A state that has a list is diffed by
 * the adapter against the current items, off the main thread. The item list is written back first,
 * then the UI state at the end of emit.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal class LoadingListHolderCollector(
    private val scope: CoroutineScope,
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    private val adapter: LazyListAdapter,
) : FlowCollector<ReferentialHolder<UiListState<*>>> {
    override suspend fun emit(value: ReferentialHolder<UiListState<*>>) {
        val data = value.data
        var newUiStateValue = lazyItemDataUiStateState.value
        // A null from tryExtract means the state holds no list, so it goes through
        // ListToLazyItems, which yields no items, and no diff is run.
        if (data.tryExtract() == null) {
            val mapped = data.mapList(ListToLazyItems)
            if (mapped != newUiStateValue) {
                newUiStateValue = mapped
            }
        } else {
            var newListValue = lazyItemDataState.value
            // Items are compared against the current ones off the main thread
            withContext(Dispatchers.Default) {
                val mapped = data.mapList(ServicesAdapterMapper(adapter, lazyItemDataUiStateState))
                // A mapped state equal to the current one changes nothing, so an unchanged
                // emission keeps the existing item list.
                if (mapped != newUiStateValue) {
                    newUiStateValue = mapped
                    newListValue = mapped.extract()
                }
            }
            // This assignment runs after withContext returns, back on the caller's context. If
            // nothing changed, it rewrites the list state with its own current value.
            lazyItemDataState.value = newListValue
        }
        lazyItemDataUiStateState.value = newUiStateValue
    }
}
