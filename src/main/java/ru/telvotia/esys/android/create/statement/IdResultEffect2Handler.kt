/*
 * Takes a picked value, casts it to StatementSending and passes it to the view model's
 * onSelectStatementSending, then hands resultId and the sender's results to
 * ComposeUtils.removeValue.
 */
package ru.telvotia.esys.android.create.statement

import kotlinx.coroutines.flow.FlowCollector
import app.compose.util.ComposeUtils
import app.statement.DirectionType as StatementSending
import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultEffect2Handler<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val viewModel: CreateStatementScreenViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if value is null or of another type, and removeValue below is then never
        // reached.
        viewModel.onSelectStatementSending(value as StatementSending)
        ComposeUtils.removeValue(resultId, indexedResultSender.results)
    }
}
