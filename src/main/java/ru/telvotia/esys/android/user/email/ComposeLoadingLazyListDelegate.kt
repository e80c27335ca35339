/*
 * Exposes two Compose MutableState holders through the LoadingLazyListDelegate interface, so
 * list-loading code can read the current items and their UI state without owning the states.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

internal class ComposeLoadingLazyListDelegate(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>
) : LoadingLazyListDelegate {

    /**
     * Read on each access rather than cached, so callers see the latest value written to the
     * state.
     */
    override val lazyItemData: List<LazyItemData<*>>
        get() = lazyItemDataState.value

    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value
}
