/*
 * Exposes the two Compose state holders to LoadingLazyListDelegate as read-only properties,
 * reading their current values on each access so updates made elsewhere show through.
 */
package ru.telvotia.esys.android.widgets.balance

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

class AccountLoadingDelegate(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>
) : LoadingLazyListDelegate {
    /**
     * Nothing is cached, so this always reflects the latest value written to the list state.
     */
    override val lazyItemData: List<LazyItemData<*>>
        get() = lazyItemDataState.value
    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value
}
