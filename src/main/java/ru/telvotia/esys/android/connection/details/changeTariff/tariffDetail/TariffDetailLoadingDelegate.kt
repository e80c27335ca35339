/*
 * Exposes the two Compose states filled by loadLazyItemData through the LoadingLazyListDelegate
 * interface, reading each value at access time so callers get the latest assignment.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

class TariffDetailLoadingDelegate(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>
): LoadingLazyListDelegate {
    /**
     * Both properties are plain getters over the shared states, so the delegate keeps no data of
     * its own.
     */
    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value

    override val lazyItemData: List<LazyItemData<*>>
        get() = lazyItemDataState.value
}
