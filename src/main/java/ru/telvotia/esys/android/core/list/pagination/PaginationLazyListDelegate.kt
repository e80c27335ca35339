package ru.telvotia.esys.android.core.list.pagination

import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate

/**
 * Adds paging to the loading delegate: an end-of-list state and a load-more trigger.
 */
interface PaginationLazyListDelegate : LoadingLazyListDelegate {

    val endListUiState: UiState<Unit>

    fun onLoadMore()
}
