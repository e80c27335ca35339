/*
 * Applies each ReferentialHolder emitted by the list source to two Compose states and a
 * LazyListAdapter. An emitted UiListState with no inner holder is mapped through
 * referenceListUiStateMapper and becomes the new UI state. One with a holder has its events
 * drained on Dispatchers.Default, where cleared, added, removed and error events rewrite local
 * copies of the data and UI state. Each refreshedUiState rebuild sits between adapter.sub() and
 * adapter.add(). The data state is written once the holder's events are closed, and the UI state
 * is written last on every emission.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyListAdapter

/**
 * The scope passed in as launchedEffectScope is stored but not read by emit.
 */
class LoadingLazyListCollector<T>(
    private val launchedEffectScope: CoroutineScope,
    private val lazyItemDataUiState: MutableState<UiListState?>,
    private val lazyItemDataState: MutableState<T?>,
    private val adapter: LazyListAdapter
) : FlowCollector<ReferentialHolder> {
    override suspend fun emit(value: ReferentialHolder) {
        // The payload must be a UiListState, or the cast throws before any state is touched.
        val emittedUiState = value.data as UiListState
        var uiState: UiListState? = lazyItemDataUiState.value
        // A null here means the state carries a plain list, not a holder with pending events.
        if (emittedUiState.tryExtract<ReferentialHolder?>() == null) {
            val newUiState = emittedUiState.mapList(::referenceListUiStateMapper)
            // The mapped state replaces the current one only when it is unequal to it.
            if (newUiState != uiState)
                uiState = newUiState
        } else {
            // Events change this local copy, so the Compose state sees no partial results
            // mid-loop.
            var data: T? = lazyItemDataState.value
            // Holder events are applied off the main thread
            withContext(Dispatchers.Default) {
                val emittedHolder = emittedUiState.extract<ReferentialHolder>()
                // Baseline for the change checks below; in Kotlin a null data hashes to 0, so any
                // non-null result with a nonzero hash counts as changed.
                val previousDataHashCode = data.hashCode()
                // Events are pulled one at a time until the holder reports its event stream
                // closed.
                while (!emittedHolder.eventsClosed) {
                    val event = emittedHolder.getEventsNow()

                    when (event) {
                        is HolderEvent.Cleared -> data = null

                        is AddedItemIndexEvent -> {
                            // On a refresh the UI state is rebuilt from the current one. On an
                            // upward insert the adapter moves row index-1 to index, so event.index
                            // 3 moves row 2 to 3, and the list passes through unchanged.
                            val added = data.asReferenced().addedItemIndex(
                                event = event,
                                refreshed = {
                                    adapter.sub()
                                    uiState = lazyItemDataUiState.value
                                        .asReferencedState(KeyAccess.Read)!!
                                        .refreshedUiState(emittedHolder, adapter)
                                    adapter.add()
                                },
                                up = { new ->
                                    adapter.notifyItemMoved(
                                        event.index - 1,
                                        event.index
                                    )
                                    new
                                },
                                down = null
                            )
                            // The data is replaced only when the result's hash differs from the
                            // current data.
                            if (added.hashCode() != data.hashCode())
                                data = added as T?
                        }

                        is AddedItemsEvent -> {
                            val added = data.asReferenced().addedItems(event)
                            // This is measured against the hash from before the loop, not against
                            // the latest data.
                            if (added.hashCode() != previousDataHashCode) {
                                adapter.sub()
                                data = added as T?
                                uiState = lazyItemDataUiState.value.asReferencedState(
                                    KeyAccess.Read
                                )!!.refreshedUiState(
                                    emittedHolder,
                                    adapter
                                )
                                adapter.add()
                            }
                        }

                        is ItemRemovedEvent -> {
                            // refreshed builds a new list without the item at position, and
                            // ignored drops it in place and notifies the adapter only if it was
                            // found.
                            data.asReferenced().removedItem(event,
                                refreshed = { old, position ->
                                    adapter.sub()
                                    val newData = Referenced(old.items.toMutableList()).apply {
                                        val item = items[position]
                                        val referentialItem = item as? Referential
                                        referentialItem?.onRemoved()
                                        remove(referentialItem)
                                        // expand becomes the index of the first Referential whose
                                        // expand equals the current one, or -1 if there is none.
                                        expand = items.indexOfFirst { it is Referential && expand == it.expand }
                                    }
                                    uiState = lazyItemDataUiState.value
                                        .asReferencedState(KeyAccess.Read)!!
                                        .refreshedUiState(emittedHolder, adapter)
                                    adapter.add()
                                    data = newData as T?
                                    newData
                                },
                                ignored = {
                                    val isFound = data.asReferenced()
                                        .removedItemSilently(event)
                                    if (isFound) {
                                        adapter.notifyItemRemoved(event.index)
                                    }
                                })

                            // A changed hash since the loop began marks the removal as applied, so
                            // the holder is told on the main thread.
                            if (data.hashCode() != previousDataHashCode) {
                                adapter.add()
                                // runBlocking holds this Default worker until the handled event
                                // has been delivered on Main.
                                runBlocking(Dispatchers.Main) {
                                    emittedHolder.event(ItemRemovedEventHandled)
                                }
                            }
                        }

                        is HolderEvent.Error -> uiState =
                            lazyItemDataUiState.value!!.asReferencedState(
                                KeyAccess.Read
                            )!!.toError()
                    }
                }
            }
            // This is written after withContext returns, so the data state changes once per
            // emission.
            lazyItemDataState.value = data
        }
        // Both branches end here, and when nothing changed the current value is written back.
        lazyItemDataUiState.value = uiState
    }
}
