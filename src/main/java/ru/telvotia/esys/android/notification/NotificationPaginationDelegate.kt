/*
 * Adapts three Compose MutableState holders and the notification view model to the
 * PaginationLazyListDelegate contract. Each property reads its holder's current value on every
 * access instead of caching it, and onLoadMore forwards to the view model. The holders have the
 * same types that observeNotifications writes, so a list built on shared holders sees its updates.
 */
package ru.telvotia.esys.android.notification

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.pagination.PaginationLazyListDelegate

class NotificationPaginationDelegate(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    private val endListUiStateState: MutableState<UiState<Unit>?>,
    private val viewModel: NotificationViewModel,
) : PaginationLazyListDelegate {
    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() = lazyItemDataUiStateState.value

    override val lazyItemData: List<LazyItemData<*>>
        get() = lazyItemDataState.value

    override val endListUiState: UiState<Unit>?
        get() = endListUiStateState.value

    override fun onLoadMore() {
        viewModel.onLoadMoreNotifications()
    }
}
