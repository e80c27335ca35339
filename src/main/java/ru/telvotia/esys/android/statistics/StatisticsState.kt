/*
 * Holds the immutable UI state of the statistics screen: loading states for the detailed and
 * general stats, pagination state for the discount and payment lists, the selected ids, the
 * account and the period, each with a default.
 */
package ru.telvotia.esys.android.statistics

import billing.GeneralStats
import billing.StatsResponse
import app.account.Account
import app.account.di.AccountModule
import ru.telvotia.esys.android.common.entity.wrapper.PaginationState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.date.picker.period.Period
import ru.telvotia.esys.android.date.picker.period.PeriodType

data class StatisticsState(
    val statsState: UiState<StatsResponse> = UiState.Loading(),
    val generalStatsState: UiState<List<GeneralStats>> = UiState.Loading(),
    val discountsListState: PaginationState = PaginationState(),
    val paymentsListState: PaginationState = PaginationState(),
    val currentIxlaVioIds: List<Long> = emptyList(),
    val account: Account = AccountModule.observeCurrentAccountUseCase.currentAccountFlow.value as Account,
    val period: Period = PeriodType.ThisMonth.tryGetPeriod()
)
