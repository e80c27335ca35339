/*
 * Sets the view model's period from a Period result, then removes the entry under resultId so a
 * later lookup returns null. A non-Period value throws before either step runs.
 */
package ru.telvotia.esys.android.statistics

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender
import ru.telvotia.esys.android.date.picker.period.Period

internal class PeriodEffect2PeriodCollector<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val viewModel: StatisticsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val period = value as Period
        viewModel.onSetPeriod(period)
        indexedResultSender.results.remove(resultId)
    }
}
