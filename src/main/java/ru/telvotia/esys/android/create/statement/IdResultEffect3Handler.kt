/*
 * Takes a picked value, casts it to ServiceRecalculation and passes it to the view model's
 * onSelectServiceRecalculation, then hands resultId and the sender's results to
 * ComposeUtils.removeValue.
 */
package ru.telvotia.esys.android.create.statement

import kotlinx.coroutines.flow.FlowCollector
import app.compose.util.ComposeUtils
import app.statement.RecalculationService as ServiceRecalculation
import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultEffect3Handler<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val viewModel: CreateStatementScreenViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if value is null or of another type, and removeValue below is then never
        // reached.
        viewModel.onSelectServiceRecalculation(value as ServiceRecalculation)
        ComposeUtils.removeValue(resultId, indexedResultSender.results)
    }
}
