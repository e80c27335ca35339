/*
 * Runs one load pass by collecting the flow from loadingLazyListSource for the view model into a
 * LoadingLazyListCollector that writes the two Compose states and the adapter, suspending until
 * that flow ends.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyListAdapter

suspend fun CoroutineScope.loadLazyList(
    viewModel: ZaltarexSubscribesViewModel,
    lazyItemDataUiState: MutableState<UiListState?>,
    lazyItemDataState: MutableState<Any?>,
    adapter: LazyListAdapter
) {
    loadingLazyListSource(viewModel).collect(
        LoadingLazyListCollector(
            this,
            lazyItemDataUiState,
            lazyItemDataState,
            adapter
        )
    )
}
