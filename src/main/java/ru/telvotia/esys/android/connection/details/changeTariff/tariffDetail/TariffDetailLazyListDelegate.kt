/*
 * Exposes the two MutableStates filled by LazyItemDataCollector as the read-only view a
 * LoadingLazyListDelegate needs. Both getters read .value on every access, so callers see the
 * latest writes. Pass the same instances that were given to collectLazyItemData.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

class TariffDetailLazyListDelegate(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
) : LoadingLazyListDelegate {
    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value
    override val lazyItemData: List<LazyItemData<*>>
        get() = lazyItemDataState.value
}
