/*
 * Exposes the two Compose states that loadLazyList fills as a LoadingLazyListDelegate. Each
 * property reads its state's current value on every access, so consumers get the latest list and
 * UI state without holding copies.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

class TariffLazyListDelegate(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>
) : LoadingLazyListDelegate {
    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value

    override val lazyItemData: List<LazyItemData<*>>
        get() = lazyItemDataState.value
}
