/*
 * Feeds the view model's user connection items into LoadingListHolderCollector. snapshotFlow
 * re-reads viewModel.state whenever a snapshot change touches it. conflate keeps only the newest
 * value while the collector is still busy, so a slow diff skips states that are already stale.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

internal suspend fun launchLoadingList(
    scope: CoroutineScope,
    lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    adapter: LazyListAdapter,
    viewModel: HomeViewModel,
) {
    // snapshotFlow drops a value equal to the one before it, so the holder's own equality decides
    // which reads reach the collector.
    val flow: Flow<ReferentialHolder<UiListState<*>>> = snapshotFlow {
        ReferentialHolder<UiListState<*>>(viewModel.state.value.userConnectionItems)
    }.conflate()
    // snapshotFlow never completes, so this collect suspends until the calling coroutine is
    // cancelled.
    flow.collect(
        LoadingListHolderCollector(
            scope = scope,
            lazyItemDataUiStateState = lazyItemDataUiStateState,
            lazyItemDataState = lazyItemDataState,
            adapter = adapter,
        ),
    )
}
