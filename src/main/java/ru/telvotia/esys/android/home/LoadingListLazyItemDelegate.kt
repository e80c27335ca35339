/*
 * Exposes the two MutableStates filled by LoadingListHolderCollector to LoadingLazyColumn. Each
 * getter reads value on every access, so a Compose reader is recomposed when the collector writes
 * new items or a new UI state.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

internal class LoadingListLazyItemDelegate(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
) : LoadingLazyListDelegate {
    override val lazyItemData: List<LazyItemData<*>>
        get() = lazyItemDataState.value
    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value
}
