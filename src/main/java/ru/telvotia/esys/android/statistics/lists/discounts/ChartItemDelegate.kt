/*
 * Draws the statistics header inside a lazy list: a chart of discount totals and a horizontal row
 * of filter buttons, both built from the view model's statsState. ChartItemDelegate is bound to
 * ChartItem entries and renders its content from the view model's current state. What it draws
 * depends on the UiState: an empty message when the total is zero, otherwise the chart and the
 * buttons. Loading and error states get a placeholder or an error text. Button clicks go back to
 * viewModel.onSetCurrentIxlaVio, and the chart and buttons read currentIxlaVioIds from the same
 * state.
 */
package ru.telvotia.esys.android.statistics.lists.discounts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.content.common.EmptyListContent
import ru.telvotia.esys.android.core.content.common.ErrorContent
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.statistics.StatisticsViewModel
import ru.telvotia.esys.android.statistics.views.Chart
import ru.telvotia.esys.android.statistics.views.IxlaVioButton
import macro.IxlaVioInfo

/**
 * The row's LazyListState comes from the caller, so the row's scroll position lives in state the
 * caller owns, not in this composable.
 */
class ChartItemDelegate(
    val viewModel: StatisticsViewModel,
    val discountsRowState: LazyListState
    ) : LazyListAdapterDelegate<ChartItem>() {

    /**
     * Matches on type alone, so every ChartItem in the list is handled by this delegate.
     */
    override fun isBoundToItem(item: Any) = item is ChartItem

    override val isSticky = true

    /**
     * Every ChartItem gets this same fixed id, so two chart items in one list would share it.
     */
    override fun getId(item: ChartItem) = -1L

    @Composable
    override fun Content(item: ChartItem, modifier: Modifier) {
        // One value sets both the width and the height of the chart through size.
        val chartSize = 162.dp
        // getValue reads statsState from the view model, and the when below chooses the content by
        // the UiState subtype it returns.
        StatefulAnimatedContent(
            getValue = { viewModel.state.value.statsState },
            modifier = AppModifiers.maxWidth,
            content = {
                when (it) {
                    is UiState.Success -> {
                        // Exact float comparison: a total of 0f shows the empty-discounts message
                        // even when stat has entries.
                        if (it.data.totalSum == 0f) {
                            EmptyListContent(
                                title = stringResource(R.string.discounts_list_is_empty),
                                subtitle = stringResource(R.string.you_do_not_have_any_discounts)
                            )
                        } else {
                            Column(
                                modifier = AppModifiers.maxWidth
                            ) {
                                // Chart gets the currentIxlaVioIds value that was read when this
                                // composition ran.
                                Chart(
                                    stats = it.data,
                                    modifier = Modifier
                                        .size(chartSize)
                                        .align(Alignment.CenterHorizontally),
                                    currentIxlaVioIds = viewModel.state.value.currentIxlaVioIds
                                )
                                // Slot 0 is the all-services button, and slot i > 0 shows stat[i -
                                // 1]. With 3 stat entries, count is 4 and slot 2 shows stat[1].
                                // The keys are -1 for slot 0 and the entry's id for the others.
                                // The two content types keep the two kinds of button apart.
                                LazyRow(
                                    modifier = AppModifiers.maxWidth,
                                    state = discountsRowState,
                                    contentPadding = AppDimens.contentPaddingValues,
                                    horizontalArrangement = AppDimens.spacedBy12dp
                                ) {
                                    // The first item is the "all services" button, the rest map to stat entries
                                    items(
                                        count = it.data.stat.size + 1,
                                        key = { i -> if (i == 0) -1 else (it.data.stat[i - 1] as Pair<IxlaVioInfo, Float>).first.id },
                                        contentType = { i -> if (i == 0) 1 else 2 }
                                    ) { i ->
                                        if (i == 0) {
                                            // A null ixlaVio stands for all services, shown
                                            // with the full totalSum.
                                            IxlaVioButton(
                                                ixlaVio = null,
                                                sum = it.data.totalSum,
                                                getCurrentIxlaVioIds = {
                                                    viewModel.state.value.currentIxlaVioIds
                                                },
                                                onClick = {
                                                    viewModel.onSetCurrentIxlaVio(it)
                                                }
                                            )
                                        } else {
                                            // Takes the IxlaVioInfo and its Float sum from the
                                            // shifted entry. getCurrentIxlaVioIds is passed as a
                                            // lambda, so the button reads the selected ids itself
                                            // each time it calls it.
                                            IxlaVioButton(
                                                ixlaVio = (it.data.stat[i - 1] as Pair<IxlaVioInfo, Float>).first,
                                                sum = (it.data.stat[i - 1] as Pair<IxlaVioInfo, Float>).second.toFloat(),
                                                getCurrentIxlaVioIds = {
                                                    viewModel.state.value.currentIxlaVioIds
                                                },
                                                onClick = {
                                                    viewModel.onSetCurrentIxlaVio(it)
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is UiState.Loading -> {
                        // While loading, only a 1dp spacer is drawn, so the item keeps almost no
                        // height.
                        Spacer(
                            modifier = Modifier.size(AppDimens.d1dp)
                        )
                    }

                    is UiState.Error -> {
                        // Shows the error's message text. Any other UiState draws nothing.
                        ErrorContent(text = it.message)
                    }

                    else -> Unit
                }
            }
        )
    }
}
