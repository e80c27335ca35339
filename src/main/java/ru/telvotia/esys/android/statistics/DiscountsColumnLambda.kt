/*
 * Renders the statistics discounts tab inside a cross-scroll container. StatisticsScreenDiscounts
 * remembers one DiscountsColumnLambda per set of inputs and runs its content with the caller's
 * CrossScrollScope. The content draws the chart first, then a paginated column. That column asks
 * the view model for more pages and reads the list state from the view model each time it needs
 * it.
 */
package ru.telvotia.esys.android.statistics

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollScope
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.decorator.DividerDecorator
import ru.telvotia.esys.android.core.list.pagination.PaginatedLazyColumn
import ru.telvotia.esys.android.core.list.pagination.rememberPaginationLazyListDelegate
import ru.telvotia.esys.android.statistics.lists.DateItem
import ru.telvotia.esys.android.statistics.lists.discounts.ChartItem
import ru.telvotia.esys.android.statistics.lists.discounts.ChartItemDelegate

/**
 * Holds the tab's dependencies; content is a property, so each instance keeps one lambda object
 * for as long as it lives.
 */
internal class DiscountsColumnLambda(
    private val chartItemDelegate: ChartItemDelegate,
    private val discountsAdapter: LazyListAdapter,
    private val screenHeightDp: Float,
    private val crossScrollDelegate: CrossScrollDelegate,
    private val discountsLazyListState: LazyListState,
    private val viewModel: StatisticsViewModel,
) {
    /**
     * The pagination delegate gets the list state through a lambda, not a value, so each read sees
     * the view model's latest discounts state; more pages are requested through
     * onLoadMoreDiscounts. The column's height is capped at screenHeightDp, and it is tied to the
     * cross-scroll delegate through the crossScroll modifier.
     */
    val content: @Composable CrossScrollScope.() -> Unit = {
        chartItemDelegate.Content(ChartItem, Modifier)

        val discountsDelegate = rememberPaginationLazyListDelegate(adapter = discountsAdapter, onLoadMore = viewModel::onLoadMoreDiscounts, getUiListState = {
            viewModel.state.value.discountsListState.itemListState
        })

        PaginatedLazyColumn(
            discountsDelegate,
            modifier = Modifier.heightIn(max = screenHeightDp.dp).crossScroll(crossScrollDelegate),
            state = discountsLazyListState,
            contentPadding = PaddingValues(
                start = AppDimens.d16dp,
                end = AppDimens.d16dp,
                top = AppDimens.d12dp,
                bottom = AppDimens.d16dp,
            ),
            verticalArrangement = AppDimens.spacedBy8dp,
            // No divider next to a date header
            itemDecorator = remember {
                // Remembered once per composition; the predicate gets the whole item list and an
                // index. For [DateItem, A, B] it gives false at 0 and 1 and true at 2, so only B,
                // with a non-header item above it, qualifies.
                DividerDecorator { list, i ->
                    when (list[i].item) {
                        // For a non-header item, the answer depends only on the item directly
                        // before it.
                        !is DateItem -> list[i - 1].item !is DateItem
                        else -> false
                    }
                }
            },
            shimmer = { CircularProgressIndicator() },
        )
    }
}

/** The discounts tab inside the cross-scroll container: the chart, then the paginated discounts. */
@Composable
internal fun CrossScrollScope.StatisticsScreenDiscounts(
    viewModel: StatisticsViewModel,
    adapter: LazyListAdapter,
    crossScrollDelegate: CrossScrollDelegate,
    discountsLazyListState: LazyListState,
    chartItemDelegate: ChartItemDelegate,
    screenHeightDp: Float,
) = remember(chartItemDelegate, adapter, crossScrollDelegate, discountsLazyListState, viewModel, screenHeightDp) {
    // Built anew only when one of the six keys changes; the constructor takes screenHeightDp
    // before crossScrollDelegate, unlike the function's parameter order.
    DiscountsColumnLambda(chartItemDelegate, adapter, screenHeightDp, crossScrollDelegate, discountsLazyListState, viewModel)
}.content(this)
