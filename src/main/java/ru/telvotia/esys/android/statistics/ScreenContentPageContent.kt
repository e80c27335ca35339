/*
 * Supplies the statistics pager's content per page: page 0 shows discounts and page 1 shows
 * payments, both driven by the same view model. Both columns receive the same upper buttons
 * reduction and height state objects, so a value written through one page is the value the other
 * page reads.
 */
package ru.telvotia.esys.android.statistics

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.statistics.lists.discounts.ChartItemDelegate

internal class ScreenContentPageContent(
    private val viewModel: StatisticsViewModel,
    private val discountsAdapter: LazyListAdapter,
    private val chartItemDelegate: ChartItemDelegate,
    private val scrollState: ScrollState,
    private val discountsLazyListState: LazyListState,
    private val upperButtonsReduction: MutableState<Float>,
    private val upperButtonsHeight: MutableState<Float>,
    private val paymentsAdapter: LazyListAdapter,
    private val paymentsLazyListState: LazyListState,
) {

    @androidx.compose.runtime.Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Any page index other than 0 or 1 renders nothing for that page.
        when (page) {
            // Only the discounts page gets the chart delegate and the scroll state, alongside its
            // own list state.
            0 -> DiscountsColumn(
                viewModel = viewModel,
                adapter = discountsAdapter,
                delegate = chartItemDelegate,
                scrollState = scrollState,
                discountsLazyListState = discountsLazyListState,
                upperButtonsReduction = upperButtonsReduction,
                upperButtonsHeight = upperButtonsHeight,
            )
            // The payments page takes no chart delegate or scroll state, only its own list state.
            1 -> PaymentsColumn(
                viewModel = viewModel,
                adapter = paymentsAdapter,
                paymentsLazyListState = paymentsLazyListState,
                upperButtonsReduction = upperButtonsReduction,
                upperButtonsHeight = upperButtonsHeight,
            )
        }
    }
}
