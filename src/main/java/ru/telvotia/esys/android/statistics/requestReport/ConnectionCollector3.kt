/*
 * Stores a picked Connection from a result flow in Compose state, then calls
 * ComposeUtils.removeValue with resultId and the sender's results.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.runtime.MutableState
import app.compose.util.ComposeUtils
import app.model.connection.Connection
import ru.telvotia.esys.android.common.id.IdResultSender
import kotlinx.coroutines.flow.FlowCollector

/**
 * коллектор результата с выбранным подключением
 */
class ConnectionCollector3<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val connection: MutableState<Connection?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Connection value makes this cast throw, and removeValue below is then
        // never reached.
        connection.value = (value as Connection)
        ComposeUtils.removeValue(resultId, indexedResultSender.results)
    }
}
