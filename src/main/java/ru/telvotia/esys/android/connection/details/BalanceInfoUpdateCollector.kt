/*
 * Reacts to a Boolean result: true asks the view model to update the connection details.
 */
package ru.telvotia.esys.android.connection.details

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

internal class BalanceInfoUpdateCollector<T : Any>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val viewModel: ConnectionDetailsViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value as Boolean) viewModel.onUpdateConnectionDetails()
        // Runs for true and false alike, clearing the stored result after it is handled.
        indexedResultSender.results.remove(resultId)
    }
}
