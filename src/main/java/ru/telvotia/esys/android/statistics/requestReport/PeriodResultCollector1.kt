/*
 * Copies a picked Period's start and end dates onto the date-period field delegate, then calls
 * ComposeUtils.removeValue with resultId and the sender's results.
 */
package ru.telvotia.esys.android.statistics.requestReport

import app.compose.util.ComposeUtils
import ru.telvotia.esys.android.common.field.period.DatePeriodFieldDelegate
import ru.telvotia.esys.android.common.id.IdResultSender
import ru.telvotia.esys.android.date.picker.period.Period
import kotlinx.coroutines.flow.FlowCollector

/**
 * коллектор результата с выбранным периодом
 */
class PeriodResultCollector1<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val periodDelegate: DatePeriodFieldDelegate
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Period value makes this cast throw, so neither date changes and
        // removeValue is skipped; both dates always come from the same Period.
        val period = (value as Period)
        periodDelegate.startDate = period.startDate
        periodDelegate.endDate = period.endDate
        ComposeUtils.removeValue(resultId, indexedResultSender.results)
    }
}
