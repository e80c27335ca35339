/*
 * Keeps two Compose states in step with the cinema list from the view model. Each new holder is
 * diffed against the shown items on Dispatchers.Default, and then the list and its UI state are
 * written back. The refs are seeded with the current values, so an unchanged result writes back
 * the same objects.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal suspend fun loadLazyList(
    viewModel: TariffDetailViewModel,
    lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    adapter: LazyListAdapter,
) {
    // distinctUntilChanged drops holders equal to the previous one, and collect keeps suspending
    // while the flow is observed.
    snapshotFlow(ItvCinemasHolderProvider(viewModel)).distinctUntilChanged().collect { holder ->
        val us = holder.data as UiListState<Any>

        val newUiStateValue = Ref.ObjectRef<Any?>()
        newUiStateValue.element = lazyItemDataUiStateState.value

        // With no list to extract, the state is mapped to empty items without calling the adapter,
        // and lazyItemDataState is left as it was.
        if (us.tryExtract() == null) {
            val state = us.mapList(EmptyItemsMapper)
            if (state != newUiStateValue.element) {
                newUiStateValue.element = state
            }
        } else {
            val newListValue = Ref.ObjectRef<Any?>()
            newListValue.element = lazyItemDataState.value

            withContext(Dispatchers.Default) {
                applyUiListState(
                    us = us,
                    newUiStateValue = newUiStateValue,
                    newListValue = newListValue,
                    adapter = adapter,
                    lazyItemDataUiStateState = lazyItemDataUiStateState
                )
            }

            // This assignment runs after withContext returns, so it happens back on the
            // collector's context.
            lazyItemDataState.value = newListValue.element as List<LazyItemData<*>>
        }

        // This runs in both branches, and it re-assigns the value read at the start when nothing
        // changed.
        lazyItemDataUiStateState.value = newUiStateValue.element as UiListState<LazyItemData<*>>
    }
}
