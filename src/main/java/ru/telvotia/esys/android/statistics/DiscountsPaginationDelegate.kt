/*
 * Exposes the three Compose states filled by collectDiscounts to a paginated lazy list as
 * read-only properties, and forwards load-more requests to the view model. Each getter reads the
 * state's current value on every access, so nothing is cached here.
 */
package ru.telvotia.esys.android.statistics

import androidx.compose.runtime.MutableState

import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.pagination.PaginationLazyListDelegate

class DiscountsPaginationDelegate(
    private val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>>,
    private val lazyItemDataState: MutableState<List<LazyItemData<*>>>,
    private val endListUiStateState: MutableState<UiState<Unit>?>,
    private val viewModel: StatisticsViewModel
) : PaginationLazyListDelegate {

    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
        get() {
            return lazyItemDataUiStateState.value
        }

    override val lazyItemData: List<LazyItemData<*>>
        get() {
            return lazyItemDataState.value
        }

    override val endListUiState: UiState<Unit>?
        get() {
            return endListUiStateState.value
        }

    /**
     * Only forwards to the view model; this delegate never writes its states itself, since its
     * properties just read the shared states.
     */
    override fun onLoadMore() {
        viewModel.onLoadMoreDiscounts()
    }
}
