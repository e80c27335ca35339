/*
 * Adapts two Compose State objects to the loading list delegate interface. Each property reads its
 * State on every access instead of caching a value, so reads made during composition see later
 * changes.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.State
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

internal class ZaltarexSubscribesLazyListDelegate(
    private val lazyItemDataUiStateState: State<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: State<List<LazyItemData<*>>>
) : LoadingLazyListDelegate {

    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value
    override val lazyItemData: List<LazyItemData<*>>
        get() = lazyItemDataState.value

}
