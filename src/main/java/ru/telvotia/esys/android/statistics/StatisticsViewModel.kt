/*
 * Keeps the statistics screen state for one account and period: two summary results, stats and
 * general stats, and two paged lists, discounts and payments. The public on* handlers send their
 * changes through produce. onRefresh cancels and relaunches the two summary requests, resets both
 * lists through their pagination producers and marks the summaries as Loading. Each summary job
 * writes its result straight into the reducer's stateFlow under the reducer mutex. Both producers
 * insert DateItem headers between groups of items, and they keep that grouping across pages by
 * reading the last item already loaded from the current state.
 */
package ru.telvotia.esys.android.statistics

import androidx.lifecycle.viewModelScope
import app.account.Account
import app.model.PaginationRequest
import billing.Payment
import dates.toDateTime
import dates.toTimestamp
import services.ServiceModule as StatisticsDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import macro.IxlaVioInfo
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.wrapper.PaginationState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfStateModifier
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.producer.pagination.PaginationProducer
import ru.telvotia.esys.android.core.utils.toUiState
import ru.telvotia.esys.android.date.picker.period.Period
import ru.telvotia.esys.android.statistics.lists.DateItem
import ru.telvotia.esys.android.statistics.lists.discounts.DiscountItem

class StatisticsViewModel(
    data: UdfViewModelData<StatisticsState>
) : UdfViewModel<StatisticsState>(data) {

    /**
     * Both jobs start from AppDefaults.canceledJob, so they are never null and onRefresh can
     * cancel them without checks.
     */
    private var statsJob: Job = AppDefaults.canceledJob
    private var generalStatsJob: Job = AppDefaults.canceledJob

    /**
     * Refreshing and then swapping the account both happen inside one produce block.
     */
    fun onSetAccount(account: Account) {
        produce {
            onRefresh()

            changeAccount(account)
        }
    }

    fun onSetPeriod(period: Period) {
        produce {
            onRefresh()

            changePeriod(period)
        }
    }

    /**
     * Only the discount list depends on the selected ids, so this handler reruns that producer
     * alone and skips a full refresh.
     */
    fun onSetCurrentIxlaVio(ixlaVio: IxlaVioInfo?) {
        produce {
            changeIxlaVio(ixlaVio)
        }
    }

    fun onLoadMoreDiscounts() {
        produce {
            discountPaginationProducer.loadMore(this)
        }
    }

    fun onLoadMorePayments() {
        produce {
            paymentsPaginationProducer.loadMore(this)
        }
    }

    /**
     * Cancelling first means a summary request still running for an old account or period stops
     * before it writes its result. The isActive check inside the jobs depends on this.
     */
    fun onRefresh() {
        produce {
            statsJob.cancel()
            generalStatsJob.cancel()
            statsJob = getStatsAsync(
                userAccountId = account.id,
                startDate = period.startDate,
                endDate = period.endDate,
            )
            generalStatsJob = getGeneralStatsAsync(account.id, period.startDate, period.endDate)

            // The payments producer updates the state first, the discounts producer updates that
            // result, and then both summaries are set to Loading on the combined copy.
            paymentsPaginationProducer.update(this).let { stateWithPayments ->
                discountPaginationProducer.update(stateWithPayments)
            }.copy(
                statsState = UiState.Loading(),
                generalStatsState = UiState.Loading()
            )
        }
    }

    /**
     * The first load of the screen runs through the same path as a manual refresh.
     */
    override fun onInitProducers() {
        onRefresh()
    }

    private fun StatisticsState.changeAccount(newAccount: Account) = copy(
        account = newAccount
    )

    private fun StatisticsState.changePeriod(newPeriod: Period) = copy(
        period = newPeriod
    )

    // Toggles the given macro service in the filter; null clears the filter
    private fun StatisticsState.changeIxlaVio(
        newIxlaVio: IxlaVioInfo?
    ) = discountPaginationProducer.update(
        if (newIxlaVio == null) {
            copy(currentIxlaVioIds = emptyList())
        } else {
            val newId = newIxlaVio.id
            // For example, with ids [3, 5], choosing 5 gives [3] and choosing 7 gives [3, 5, 7].
            // Each id therefore appears at most once.
            if (currentIxlaVioIds.contains(newId)) {
                copy(currentIxlaVioIds = currentIxlaVioIds.filterNot { it == newId })
            } else {
                copy(currentIxlaVioIds = currentIxlaVioIds + newId)
            }
        }
    )

    /**
     * The request runs on Dispatchers.Default and calls execute() there. The result then bypasses
     * produce and is written straight into stateFlow.
     */
    private fun getStatsAsync(
        userAccountId: Long,
        startDate: Long,
        endDate: Long
    ) = viewModelScope.launch(Dispatchers.Default) {
        val stats = StatisticsDependencies.statisticsRepoProvider.getStats(
            userAccountId = userAccountId,
            startDate = startDate,
            endDate = endDate
        ).execute().toUiState<billing.StatsResponse>()

        udfReducer.mutex.withLock {
            // Checking isActive while holding the mutex drops the result if onRefresh cancelled
            // this job after its request finished.
            if (isActive) udfReducer.stateFlow.value = udfReducer.stateFlow.value.copy(statsState = stats)
        }
    }

    private fun getGeneralStatsAsync(
        userAccountId: Long,
        startDate: Long,
        endDate: Long
    ) = viewModelScope.launch(Dispatchers.Default) {
        val generalStats = StatisticsDependencies.generalStatisticsRepoProvider.getGeneralStats(
            userAccountId = userAccountId,
            startDate = startDate,
            endDate = endDate
        ).execute().toUiState<List<billing.GeneralStats>>()

        udfReducer.mutex.withLock {
            if (isActive) udfReducer.stateFlow.value = udfReducer.stateFlow.value.copy(generalStatsState = generalStats)
        }
    }

    /**
     * Items are typed Any because the list mixes DateItem headers with DiscountItem rows. Each
     * page holds 20 entries, and block always returns false.
     */
    private val discountPaginationProducer = object : PaginationProducer<StatisticsState, Any>(
        reducer = udfReducer,
        perPage = 20,
        modifier = object : UdfStateModifier<StatisticsState, PaginationState> {
            override fun StatisticsState.getter(): PaginationState = discountsListState

            override fun StatisticsState.setter(
                subState: PaginationState
            ): StatisticsState = copy(
                discountsListState = subState
            )

            override fun StatisticsState.block(): Boolean = false
        }
    ) {
        override suspend fun getItems(
            currentState: StatisticsState,
            request: PaginationRequest
        ) = StatisticsDependencies.statisticsRepoBinder.getDiscounts(
            paginationRequest = request,
            userAccountId = currentState.account.id,
            startDate = currentState.period.startDate,
            endDate = currentState.period.endDate,
            ixlaVioIds = currentState.currentIxlaVioIds
        ).execute().modify { page ->
            page.copy(
                items = mutableListOf<Any>().apply {
                    // On later pages continue from the date of the last loaded discount
                    var prevDate: Long? = if (request.pageNumber == 1) {
                        // With no previous date on the first page, the first dated discount always
                        // gets a header.
                        null
                    } else {
                        (this@StatisticsViewModel.state.value.discountsListState.itemListState.tryExtract()
                            ?.lastOrNull { (it as? DiscountItem)?.data?.discountDate != null } as DiscountItem?)?.data?.discountDate?.let {
                                // For example, if the last loaded discount and the first one on
                                // the new page fall on the same day, both map to the same
                                // timestamp and no second header is added. Undated items are
                                // skipped when looking for the last date.
                                it.toDateTime().toTimestamp()
                            }
                    }

                    // For example, discounts dated d1, undated, d1 and d2 become Date(d1), D, D,
                    // D, Date(d2), D.
                    page.items.forEach { discount ->
                        val discountDate = discount.discountDate?.toDateTime()?.toTimestamp()

                        // A date header precedes each group of discounts with the same date
                        if (discountDate != null && prevDate != discountDate) {
                            // An undated discount gets no header of its own and stays under the
                            // current one.
                            add(
                                DateItem(
                                    date = discountDate
                                )
                            )
                            // Only dated discounts change the previous date, so undated discounts
                            // share the current header.
                            prevDate = discountDate
                        }

                        // Every discount is wrapped with its view data, whether it has a date or
                        // not.
                        add(
                            DiscountItem(
                                data = discount,
                                viewData = StatisticUtils.getDiscountViewData(discount)
                            )
                        )
                    }
                }
            )
        }

        // The mapper passes items through unchanged because getItems already builds the display
        // rows.
        override fun mapper(item: Any): Any = item
    }

    /**
     * This list mixes DateItem headers with raw Payment objects and shows 20 payments per page.
     * The discount filter is not sent to this request.
     */
    private val paymentsPaginationProducer = object : PaginationProducer<StatisticsState, Any>(
        reducer = udfReducer,
        perPage = 20,
        modifier = object : UdfStateModifier<StatisticsState, PaginationState> {
            override fun StatisticsState.getter(): PaginationState = paymentsListState

            override fun StatisticsState.setter(
                subState: PaginationState
            ): StatisticsState = copy(
                paymentsListState = subState
            )

            override fun StatisticsState.block(): Boolean = false
        }
    ) {
        override suspend fun getItems(
            currentState: StatisticsState,
            request: PaginationRequest
        ) = StatisticsDependencies.statisticsRepoHolder.getPayments(
            paginationRequest = request,
            userAccountId = currentState.account.id,
            startDate = currentState.period.startDate,
            endDate = currentState.period.endDate
        ).execute().modify { page ->
            page.copy(
                items = mutableListOf<Any>().apply {
                    // On later pages continue from the date of the last loaded payment
                    var prevDate: Long? = if (request.pageNumber == 1) {
                        null
                    } else {
                        // The cast holds because getItems adds each header right before a payment,
                        // so a non-empty list always ends with a Payment.
                        this@StatisticsViewModel.state.value.paymentsListState.itemListState.tryExtract()
                            ?.lastOrNull()?.let {
                                (it as Payment).paymentDate.toDateTime().toTimestamp()
                            }
                    }

                    page.items.forEach { payment ->
                        val paymentDate = payment.paymentDate.toDateTime().toTimestamp()

                        // A date header precedes each group of payments with the same date
                        if (prevDate != paymentDate) {
                            add(
                                DateItem(
                                    date = paymentDate
                                )
                            )
                            prevDate = paymentDate
                        }

                        // Payments go into the list as they are, without a view-data wrapper.
                        add(payment)
                    }
                }
            )
        }

        override fun mapper(item: Any): Any = item
    }
}
