/*
 * Builds the statistics screen: a top bar for picking the account and period, a strip of summary
 * tiles, and a two-page pager with discount and payment lists, all driven by one
 * StatisticsViewModel whose state is read on demand through viewModel.state.value. ScreenContent
 * creates the view model around a saveable UdfStateHolder and owns every list, scroll and pager
 * state, then passes them down so they survive page switches. Two float states link the parts:
 * UpperButtons writes the measured tile height and shrinks its laid-out height by the reduction,
 * and the discounts page's nested-scroll connection hands that reduction to
 * preScrollForUpperButtons before its list scrolls. Account and period choices come back through
 * result ids and are forwarded to onSetAccount and onSetPeriod.
 */
package ru.telvotia.esys.android.statistics

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.time.Duration.Companion.days
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdResultEffect
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.material.PagerTabs
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.LocalActivity
import ru.telvotia.esys.android.core.content.common.ErrorContent
import ru.telvotia.esys.android.core.content.common.SpinnerTopAppBarContent
import ru.telvotia.esys.android.core.content.common.SpinnerTopAppBarDelegate
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.decorator.DividerDecorator
import ru.telvotia.esys.android.core.list.pagination.PaginatedLazyColumn
import ru.telvotia.esys.android.core.list.pagination.rememberPaginationLazyListDelegate
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.utils.DeeplinkUtils
import ru.telvotia.esys.android.date.picker.period.Period
import ru.telvotia.esys.android.date.picker.period.PeriodEffect
import ru.telvotia.esys.android.date.picker.period.PeriodType
import ru.telvotia.esys.android.date.picker.period.PeriodTypeBottomSheet
import ru.telvotia.esys.android.statistics.lists.DateItem
import ru.telvotia.esys.android.statistics.lists.DateItemDelegate
import ru.telvotia.esys.android.statistics.lists.discounts.ChartItemDelegate
import ru.telvotia.esys.android.statistics.lists.discounts.DiscountItemDelegate
import ru.telvotia.esys.android.statistics.lists.payments.PaymentItemDelegate
import ru.telvotia.esys.android.statistics.views.UpperButton

/**
 * Owns all state that must outlive a pager page: the view model, the three lazy list states, the
 * shared scroll state, and the tile height and reduction. Because of this, swiping between pages
 * keeps each list's position.
 */
@Composable
internal fun ScreenContent() {
    val activity = LocalActivity.current
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val uiDbStorage = LocalUiDbStorage.current
    val stateHolderId = rememberRegisteredId()
    // The holder is saved through UdfStateHolder.Saver under a registered id in the UI database
    // storage. rememberSaveable runs the init lambda, and builds a fresh StatisticsState, only
    // when there is nothing to restore.
    val udfViewModelStateHolder = rememberSaveable(saver = UdfStateHolder.Saver(stateHolderId, uiDbStorage)) {
        UdfStateHolder(StatisticsState())
    }
    // The factory lambda runs only when the owner holds no StatisticsViewModel yet. Otherwise
    // ViewModelProvider hands back the existing instance and the factory is not called.
    val viewModel = remember {
        ViewModelProvider(viewModelStoreOwner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return StatisticsViewModel(UdfViewModelData(udfViewModelStateHolder, idGenerator)) as T
            }
        })[StatisticsViewModel::class]
    }
    val chartLazyListState = rememberLazyListState()
    val discountsLazyListState = rememberLazyListState()
    val paymentsLazyListState = rememberLazyListState()
    val scrollState = rememberScrollState()
    // Two pages, matching the two tab titles given to PagerTabs and the two branches of the
    // pager's when.
    val pagerState = rememberPagerState { 2 }
    // Pixels of the tile strip currently hidden. UpperButtons' layout reads it, and the discounts
    // page's scroll connection passes it to preScrollForUpperButtons.
    val upperButtonsReduction = remember { mutableFloatStateOf(0f) }
    // Full measured height of the tile strip. It is written on every layout pass of UpperButtons
    // and read through .value by the discounts scroll connection.
    val upperButtonsHeight = remember { mutableFloatStateOf(0f) }

    // A single ChartItemDelegate instance is shared by the discounts adapter and DiscountsColumn.
    // It is bound to the chart list's own LazyListState, not to the discounts list state.
    val chartItemDelegate = remember {
        ChartItemDelegate(viewModel, chartLazyListState)
    }

    val navController = LocalNavController.current

    // Adapters are remembered so their delegates keep identity across recompositions. The
    // discounts list mixes discount rows, date headers and the chart item, while the payments list
    // has only payment rows and date headers.
    val discountsAdapter = remember {
        LazyListAdapter(
            DiscountItemDelegate(),
            DateItemDelegate(),
            chartItemDelegate,
        )
    }

    val paymentsAdapter = remember {
        LazyListAdapter(
            PaymentItemDelegate(),
            DateItemDelegate(),
        )
    }

    Column(modifier = AppModifiers.maxSize.statefulBackground(
        color = AppColors.background
    )) {
        StatisticTopAppBar(
            viewModel = viewModel
        )

        PullRefreshContainer(
            remember {
                object: PullRefreshContainerDelegate {
                    override val indicatorTranslationY = 0f
                    /**
                     * A getter rather than a stored value, so each read checks the current state.
                     * The indicator shows while any of the discounts list, payments list or stats
                     * is still refreshing.
                     */
                    override val refreshing: Boolean get() {
                        val uiState = viewModel.state.value
                        return uiState.discountsListState.itemListState.isRefreshing || uiState.paymentsListState.itemListState.isRefreshing || uiState.statsState.isRefreshing
                    }

                    override fun onRefresh() {
                        // A single pull calls the view model's onRefresh. The indicator then stays
                        // until all three refreshing flags above are false.
                        viewModel.onRefresh()
                    }
                }
            }
        ) {
            Column(
                modifier = AppModifiers.maxSize,
            ) {
                UpperButtons(viewModel, upperButtonsHeight, upperButtonsReduction)
                Column(
                    modifier = AppModifiers.paddingTop16dp.weight(1f).statefulBackground(
                        color = AppColors.surface2,
                        shape = AppShapes.rounded28dp
                    )
                ) {
                    BasicText(
                        text = stringResource(R.string.finances),
                        modifier = AppModifiers.paddingWithoutBottom16dp,
                        style = AppTypography.bold14,
                        color = AppColors.outline
                    )

                    PagerTabs(
                        AppModifiers.paddingAll16dp,
                        listOf(stringResource(R.string.discounts), stringResource(R.string.payments)),
                        pagerState
                    )

                    HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { position ->
                        when(position) {
                            0 -> DiscountsColumn(
                                viewModel = viewModel,
                                adapter = discountsAdapter,
                                delegate = chartItemDelegate,
                                scrollState = scrollState,
                                discountsLazyListState = discountsLazyListState,
                                upperButtonsReduction = upperButtonsReduction,
                                upperButtonsHeight = upperButtonsHeight,
                            )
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
            }
        }
    }
}

/**
 * Top bar with two controls that share one pattern: a click sends out the current value together
 * with a result id, and an effect keyed on that id passes the returned value to the view model.
 */
@Composable
private fun StatisticTopAppBar(viewModel: StatisticsViewModel) {
    val navController = LocalNavController.current
    val bottomSheetManager = LocalBottomSheetManager.current

    val periodTypeBottomSheetId = rememberId()
    val periodTypeResultId = rememberId()

    val selectedAccountId = rememberId()

    // derivedStateOf reads viewModel.state. Readers of userAccount and period therefore recompose
    // only when the account or the period itself changes, not on every state update.
    val userAccount = remember { derivedStateOf { getSelectedAccount(viewModel) } }
    val period = remember { derivedStateOf { getPeriod(viewModel) } }

    IdResultEffect(resultId = selectedAccountId, onResult = viewModel::onSetAccount)

    // The limit handed to PeriodEffect runs from 365 days before now to one day after now, and it
    // is recomputed each time getLimitPeriod is called.
    PeriodEffect(
        viewModel,
        resultId = periodTypeResultId,
        getLimitPeriod = { getDefaultPeriod() },
    ) { newPeriod ->
        viewModel.onSetPeriod(newPeriod)
    }

    BindBottomSheetEffect(periodTypeBottomSheetId)

    Column(modifier = AppModifiers.maxWidth.statefulBackground(
        color = AppColors.surface2,
        shape = AppShapes.rounded28dpBottom
    )) {

        Box {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SpinnerTopAppBarContent(
                    stringResource(R.string.account_colon),
                    remember(userAccount, selectedAccountId) {
                        object: SpinnerTopAppBarDelegate {
                            /**
                             * The spinner text is read through a getter, so after each
                             * onSetAccount it shows the id of the current account.
                             */
                            override val text get() = userAccount.value.id.toString()
                            override val clickable: Boolean get() = true

                            override fun onClick() {
                                // selectedAccountId is the same id that IdResultEffect above
                                // listens on, so a result posted under it reaches
                                // viewModel.onSetAccount.
                                DeeplinkUtils.setUserAccountDeeplink(selectedAccountId, userAccount.value.id)
                            }
                        }
                    },
                    AppModifiers.maxWidth
                )
            }
        }

        // The sheet receives period.value at click time, so it opens with the period currently in
        // state. Its answer comes back on periodTypeResultId, the id PeriodEffect listens on.
        val periodClickableDelegate = remember(bottomSheetManager, periodTypeBottomSheetId, period, periodTypeResultId) {
            object: ClickableDelegate {
                override val clickable: Boolean get() = true

                override fun onClick() {
                    bottomSheetManager.createBottomSheet(
                        PeriodTypeBottomSheet(
                            periodTypeBottomSheetId,
                            period.value,
                            periodTypeResultId
                        )
                    )
                }
            }
        }

        Row(
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingAll16dp).scalingClickable(periodClickableDelegate),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicText(
                text = stringResource(R.string.statistics_for_colon),
                style = AppTypography.bold16,
                color = AppColors.onSurface
            )

            // StatefulText gets a lambda rather than a string, so the title is recomputed each
            // time it is read.
            StatefulText(
                remember<() -> String>(viewModel) { { getPeriodTitle(period, viewModel) } },
                AppTypography.bold16,
                AppColors.primary,
                AppModifiers.paddingStart6dp
            )
        }

    }
}

/**
 * Lays out the summary tiles, then reports a shorter height to its parent. The strip collapses by
 * whatever reduction the discounts page's scroll connection has set.
 */
@Composable
private fun ColumnScope.UpperButtons(
    viewModel: StatisticsViewModel,
    upperButtonsHeight: MutableState<Float>,
    upperButtonsReduction: MutableState<Float>,
) {
    // A lambda, not a snapshot, so StatefulAnimatedContent reads generalStatsState itself and
    // switches content when that state changes.
    val uiState = remember(viewModel) { { viewModel.state.value.generalStatsState } }

    // Height shrinks by the current reduction, never below zero
    val measurePolicy: MeasureScope.(Measurable, Constraints) -> MeasureResult = remember(upperButtonsHeight, upperButtonsReduction) {
        { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // The child is first measured at its natural size. That full height is published for
            // the scroll connection before the reduction is applied.
            upperButtonsHeight.value = placeable.height.toFloat()
            val visibleHeight = upperButtonsHeight.value - upperButtonsReduction.value
            // Tiles measured at 300 px with a reduction of 120 report 180 px. A reduction of 350
            // gives -50, which is clamped to 0, and toInt truncates, so 180.7 becomes 180. The
            // child is still placed at the top at full size, so only its upper part lies within
            // the reported height.
            layout(constraints.maxWidth, if (visibleHeight < 0f) 0 else visibleHeight.toInt()) {
                placeable.place(0, 0)
            }
        }
    }

    StatefulAnimatedContent(
        uiState,
        Modifier.layout(measurePolicy),
    ) { state ->
        when (state) {
            is UiState.Success -> {
                Row(
                    modifier = AppModifiers.maxWidth.then(AppModifiers.paddingWithoutBottom16dp),
                    horizontalArrangement = AppDimens.spacedBy16dp
                ) {
                    // One tile per entry in the loaded list, each taking an equal share of the row
                    // width.
                    state.data.forEach { generalStats ->
                        UpperButton(
                            StatisticUtils.getUpperButtonData(generalStats),
                            Modifier.weight(1f, fill = true)
                        )
                    }
                }
            }
            is UiState.Error -> {
                // When no message can be extracted, ErrorContent gets an empty string.
                ErrorContent(viewModel.state.value.generalStatsState.tryExtractMessage() ?: "")
            }
            else -> {
                Row(
                    modifier = AppModifiers.maxWidth.then(AppModifiers.paddingWithoutBottom16dp),
                    horizontalArrangement = AppDimens.spacedBy16dp
                ) {
                    // Any state other than Success or Error shows three square shimmer tiles, in
                    // the same row layout as the loaded tiles.
                    repeat(3) {
                        Box(
                            modifier = AppModifiers.shimmer
                                .weight(1f, fill = true)
                                .aspectRatio(1f)
                                .statefulBackground(
                                    color = AppColors.shimmer,
                                    shape = AppShapes.rounded12dp
                                )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both readers go through viewModel.state.value, so inside derivedStateOf they register as
 * dependencies of that state.
 */
private fun getSelectedAccount(viewModel: StatisticsViewModel) = viewModel.state.value.account
private fun getPeriod(viewModel: StatisticsViewModel) = viewModel.state.value.period

/**
 * Epoch milliseconds. At now = T the range is T - 31,536,000,000 (365 days) to T + 86,400,000 (one
 * day).
 */
private fun getDefaultPeriod() = Period(
    startDate = System.currentTimeMillis() - 365.days.inWholeMilliseconds,
    endDate = 1.days.inWholeMilliseconds + System.currentTimeMillis()
)

/**
 * PeriodType.of classifies the period, and only Custom shows explicit dates. Those are formatted
 * from the period in the view model's state with AppDateTimeFormats.dateFormat and joined by a
 * spaced dash. Any other type shows its enum name as is.
 */
private fun getPeriodTitle(period: State<Period>, viewModel: StatisticsViewModel): String {
    val type = PeriodType.of(period.value)

    return if (type == PeriodType.Custom) {
        val dateFormat = AppDateTimeFormats.dateFormat
        dateFormat.format(viewModel.state.value.period.startDate) +
            " - " +
            dateFormat.format(viewModel.state.value.period.endDate)
    } else {
        type.name
    }
}

/**
 * Wraps the discounts content in a CrossScrollContainer that links the outer scrollState with the
 * discounts list. It also installs a nested-scroll connection that first offers each vertical drag
 * to the tile strip.
 */
@Composable
internal fun DiscountsColumn(
    viewModel: StatisticsViewModel,
    adapter: LazyListAdapter,
    delegate: ChartItemDelegate,
    scrollState: ScrollState,
    discountsLazyListState: LazyListState,
    upperButtonsReduction: MutableState<Float>,
    upperButtonsHeight: State<Float>
) {
    // Screen height in dp is read here and handed down to StatisticsScreenDiscounts.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()

    // Keyed on every state the connection uses, so it is rebuilt when any of them is replaced. The
    // height is read through .value on each scroll, so new measurements take effect without a
    // rebuild.
    val connectionVertical = remember(
        discountsLazyListState,
        scrollState,
        upperButtonsReduction,
        upperButtonsHeight,
    ) {
        object: NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // preScrollForUpperButtons receives the available vertical delta and the shared
                // states. Its return value is reported as consumed, so only the rest of the delta
                // reaches the nested list and the cross-scroll container.
                val preScroll = preScrollForUpperButtons(
                    available.y,
                    scrollState,
                    upperButtonsReduction,
                    upperButtonsHeight.value
                )
                val postScroll = available.y - preScroll
                if(postScroll < 0f) {
                    scrollState.canScrollForward
                } else {
                    discountsLazyListState.canScrollBackward
                }
                // The horizontal delta is never consumed here, so pager swipes pass through this
                // connection.
                return Offset(0f, preScroll)
            }

            /**
             * Nothing is taken after the children scroll, so any leftover delta is left for
             * ancestor connections.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ) = Offset.Zero
        }
    }

    // The same delegate goes both to the container's connection and to StatisticsScreenDiscounts,
    // which ties scrolling of the discounts list to scrollState.
    val crossScrollDelegate = rememberCrossScrollDelegate(discountsLazyListState)
    CrossScrollContainer(
        rememberCrossScrollConnection(
            arrayOf(crossScrollDelegate),
            scrollState,
            PaddingValues(0.dp)
        ),
        AppModifiers.maxSize.nestedScroll(connectionVertical)
    ) {
        StatisticsScreenDiscounts(
            viewModel = viewModel,
            adapter = adapter,
            crossScrollDelegate = crossScrollDelegate,
            discountsLazyListState = discountsLazyListState,
            chartItemDelegate = delegate,
            screenHeightDp = screenHeightDp,
        )
    }
}

/**
 * Paginated payments list. Its scroll connection consumes nothing in either phase, so scrolling
 * payments leaves the tile strip's reduction unchanged and passes every delta on.
 */
@Composable
internal fun PaymentsColumn(
    viewModel: StatisticsViewModel,
    adapter: LazyListAdapter,
    paymentsLazyListState: LazyListState,
    upperButtonsReduction: MutableState<Float>,
    upperButtonsHeight: State<Float>
) {

    val connectionVertical = remember(
        paymentsLazyListState,
        upperButtonsReduction,
        upperButtonsHeight
    ) {
        object: NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val postScroll = Offset(available.x, available.y - 0f)
                return Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return Offset.Zero
            }
        }
    }

    // Pagination reads the payments item list state on demand and calls onLoadMorePayments
    // whenever it asks for more.
    val paginationLazyListDelegate = rememberPaginationLazyListDelegate(
        adapter = adapter,
        getUiListState = { viewModel.state.value.paymentsListState.itemListState },
        onLoadMore = { viewModel.onLoadMorePayments() },
    )

    PaginatedLazyColumn(
        delegate = paginationLazyListDelegate,
        modifier = AppModifiers.maxSize.nestedScroll(connectionVertical),
        state = paymentsLazyListState,
        contentPadding = AppDimens.contentPaddingValues,
        verticalArrangement = AppDimens.spacedBy8dp,
        itemDecorator = remember {
            // A divider goes at index i only when neither row i nor row i-1 is a DateItem, so date
            // headers never get a divider on either side. For rows [date, payA, payB], only index
            // 2 qualifies.
            DividerDecorator(
                isDividerNeeded = { list, i ->
                    list[i].item !is DateItem && list[i - 1].item !is DateItem
                }
            )
        },
        title = stringResource(R.string.payments_list_is_empty),
        subtitle = stringResource(R.string.you_do_not_have_any_payments)
    ) {
        // Trailing content: a shimmer block with the same colour and 12 dp rounding as the loading
        // tiles in UpperButtons.
        Box(
            modifier = AppModifiers.shimmer.statefulBackground(
                color = AppColors.shimmer,
                shape = AppShapes.rounded12dp
            )
        )
    }
}
