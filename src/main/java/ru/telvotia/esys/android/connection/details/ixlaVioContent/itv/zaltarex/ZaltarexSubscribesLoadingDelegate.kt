/*
 * Exposes two Compose states as the read-only properties of a LoadingLazyListDelegate. Each getter
 * reads the state's current value on every access, so callers always see the latest list and UI
 * state.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

class ZaltarexSubscribesLoadingDelegate(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>
) : LoadingLazyListDelegate {
    override val lazyItemData: List<LazyItemData<*>>
        get() = lazyItemDataState.value

    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value
}
