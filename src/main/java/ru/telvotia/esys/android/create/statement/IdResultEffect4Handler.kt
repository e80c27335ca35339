/*
 * Takes an entered value, casts it to String and passes it to the view model's onSetStatementText,
 * then hands resultId and the sender's results to ComposeUtils.removeValue.
 */
package ru.telvotia.esys.android.create.statement

import kotlinx.coroutines.flow.FlowCollector
import app.compose.util.ComposeUtils
import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultEffect4Handler<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val viewModel: CreateStatementScreenViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if value is null or not a String, skipping removeValue.
        viewModel.onSetStatementText(value as String)
        ComposeUtils.removeValue(resultId, indexedResultSender.results)
    }
}
