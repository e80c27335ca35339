/*
 * Streams holder updates from the view model into two Compose states: a UI list state and the list
 * of lazy item data. Each emission whose UiListState yields nothing from tryExtract only refreshes
 * the UI state. Otherwise both values are rebuilt on Dispatchers.Default through
 * loadLazyItemDataBlock and written back in turn.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.runtime.MutableState
import app.holder2.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import x7.m0_2

internal suspend fun CoroutineScope.loadLazyItemData(
    lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    adapter: LazyListAdapter,
    viewModel: TariffDetailViewModel
) {
    // Each emitted holder is handled fully, including the background step, before the next one is
    // taken.
    m0_2.o0(f_2.R1 { viewModel.loadHolderSource() }).collect { holder ->
        val uiState = holder.data as UiListState<LazyItemData<*>>
        var lazyItemDataUiState = lazyItemDataUiStateState.value

        if(uiState.tryExtract() == null) {
            val mappedState = uiState.mapList { it }
            // When the mapped state equals the current one, the existing instance is kept.
            if(mappedState != lazyItemDataUiState) {
                lazyItemDataUiState = mappedState
            }
        } else {
            var lazyItemData = lazyItemDataState.value
            // Item data is prepared off the main thread
            withContext(Dispatchers.Default) {
                uiState.loadLazyItemDataBlock(
                    lazyItemDataUiState = lazyItemDataUiState,
                    lazyItemData = lazyItemData,
                    adapter = adapter,
                    lazyItemDataUiStateState = lazyItemDataUiStateState
                ).let { (newUiState, newItemData) ->
                    lazyItemDataUiState = newUiState
                    lazyItemData = newItemData
                }
            }
            // The item list is stored before the UI state is written at the end of the loop body.
            lazyItemDataState.value = lazyItemData
        }

        lazyItemDataUiStateState.value = lazyItemDataUiState
    }
}
