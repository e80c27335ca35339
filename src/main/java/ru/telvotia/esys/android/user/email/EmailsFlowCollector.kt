/*
 * Turns each emitted email state into lazy list items held in two shared Compose states. A state
 * with no list becomes an empty mapped state, and only the UI state changes. Otherwise the adapter
 * compares the new list with the shown items on Dispatchers.Default. Both states are then written
 * after returning to the caller's context.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal class EmailsFlowCollector(
    private val scope: CoroutineScope,
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    private val adapter: LazyListAdapter
) : FlowCollector<ReferentialHolder<UiListState<*>>> {

    override suspend fun emit(value: ReferentialHolder<UiListState<*>>) {
        (value.data as UiListState<Any>).run {
            var uiListState = lazyItemDataUiStateState.value

            // This branch leaves the item list untouched and replaces only the UI state.
            if (tryExtract() == null)
                mapList(EmptyListMapper).apply {
                    if (this != uiListState) uiListState = this
                }
            else {
                var listData = lazyItemDataState.value

                // Compares the new list with the shown one off the main thread
                withContext(Dispatchers.Default) {
                    mapList(
                        CompareListsMapper(
                            adapter,
                            lazyItemDataUiStateState
                        )
                    ).apply {
                        // An equal result keeps the old UI state and items, so the writes below
                        // store unchanged values.
                        if (this != uiListState) {
                            uiListState = this
                            listData = extract()
                        }
                    }
                }

                // The item list is written before the UI state, so the items are already in place
                // when the new UI state is stored.
                lazyItemDataState.value = listData
            }

            lazyItemDataUiStateState.value = uiListState
        }
    }
}
