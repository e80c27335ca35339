/*
 * Keeps three Compose states in step with the view model's notifications state. Each distinct
 * value becomes a list UI state, the visible items and an end-list state. Item mapping runs on
 * Dispatchers.Default, and the final writes happen back in the collector's context.
 */
package ru.telvotia.esys.android.notification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter

/**
 * This never returns on its own, because snapshotFlow does not complete. The ReferentialHolder
 * wrapper makes distinctUntilChanged compare holders rather than the state objects themselves.
 */
suspend fun CoroutineScope.observeNotifications(
    viewModel: NotificationViewModel,
    lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    endListUiStateState: MutableState<UiState<Unit>?>,
    adapter: LazyListAdapter,
) =
    snapshotFlow { ReferentialHolder(viewModel.state.value.notificationsState) }
        .distinctUntilChanged()
        .collect { holder ->
            val newUiState = holder.data
            var uiState = lazyItemDataUiStateState.value
            var newEndListUiState: UiState<Unit>? = null
            val extractedValue = newUiState.tryExtract()
            // With nothing to extract, the list state becomes an empty mapped list, the shown
            // items are kept and the end-list state ends up null.
            if (extractedValue == null) {
                val newState = newUiState.mapList { listOf<LazyItemData<*>>() }
                if (newState != uiState) uiState = newState
            } else {
                // While loading more, the end-list state is Loading. An Error that still carries
                // data reports its message there, and in every other case it is cleared.
                newEndListUiState = when {
                    newUiState.isLoadingMore -> UiState.Loading()
                    newUiState is UiListState.Error -> UiState.Error(newUiState.message)
                    else -> null
                }
                var lazyLit: List<LazyItemData<*>> = lazyItemDataState.value
                // Diff against the currently shown items off the main thread
                withContext(Dispatchers.Default) {
                    val newList = newUiState.mapList { data ->
                        adapter.compareLists(
                            data,
                            lazyItemDataUiStateState.value.tryExtract().orEmpty(),
                        )
                    }
                    // When the mapped state equals the current one, lazyLit keeps the previously
                    // shown list.
                    if (newList != uiState) {
                        uiState = newList
                        lazyLit = newList.extract()
                    }
                }
                lazyItemDataState.value = lazyLit
            }
            lazyItemDataUiStateState.value = uiState
            endListUiStateState.value = newEndListUiState
        }
