/*
 * Handles a chosen period type: a type that resolves to a concrete period is applied to the view
 * model directly, otherwise a date picker is opened, bounded by the limit period and reporting
 * under periodResultId.
 */
package ru.telvotia.esys.android.statistics

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.date.picker.period.PeriodType

internal class PeriodEffectNavigationCollector<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val navController: NavController,
    private val getLimitPeriod: () -> Any?,
    private val periodResultId: Int,
    private val viewModel: StatisticsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val period = (value as PeriodType).tryGetPeriod()
        if (period != null) {
            viewModel.onSetPeriod(period)
        } else {
            navController.navigate(
                DatePickerScreenProvider(getLimitPeriod, periodResultId)
            )
        }
        // Runs in both branches, so the entry under resultId is gone whether the period was
        // applied or the picker opened.
        indexedResultSender.results.remove(resultId)
    }
}
