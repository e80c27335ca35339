/*
 * Casts each emitted value to Period, applies it to the view model, and then removes the entry for
 * resultId from the sender's results.
 */
package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.common.id.IdResultSender
import ru.telvotia.esys.android.date.picker.period.Period
import kotlinx.coroutines.flow.FlowCollector

class PeriodResultCollector<T>(
    private val sender: IdResultSender,
    private val resultId: Int,
    private val viewModel: CreateStatementScreenViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST") val period = value as Period
        viewModel.onSetPeriod(period)
        // Removal comes after onSetPeriod, so if that call throws, the entry stays in results.
        sender.results.remove(resultId)
    }
}
