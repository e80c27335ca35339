/*
 * Exposes two Compose MutableState holders through the LoadingLazyListDelegate interface as
 * read-only properties, so list code can read the current items and UI state without being able to
 * replace them.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

class TVPacksLoadingDelegate(
    private val lazyItemDataUiStateState: androidx.compose.runtime.MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: androidx.compose.runtime.MutableState<List<LazyItemData<*>>>
) : LoadingLazyListDelegate {

    /**
     * Each getter reads the holder's current value on every access, so reads made during
     * composition track later writes by observeTvPacks.
     */
    override val lazyItemData: List<LazyItemData<*>>
        get() = lazyItemDataState.value

    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value
}
