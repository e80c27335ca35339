/*
 * Exposes two Compose MutableState holders as a read-only LoadingLazyListDelegate; each getter
 * reads the current value, so reads inside composition are tracked as snapshot state.
 */
package ru.telvotia.esys.android.setting

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

/**
 * Takes the same kinds of state that LoadingStateCollector writes; this delegate never writes them
 * itself.
 */
class SettingLazyListLoadingDelegate(private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
                                     private val lazyItemDataState: MutableState<List<LazyItemData<*>>>) : LoadingLazyListDelegate {

    override val lazyItemData: List<LazyItemData<*>>
        get() = lazyItemDataState.value

    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value
}
