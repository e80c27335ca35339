/*
 * Collects connection results: each value is cast to Connection and handed to the view model's
 * selection handler, after which the entry stored under resultId is removed from the sender.
 */
package ru.telvotia.esys.android.user.contract

import app.model.connection.Connection
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultConnectionCollector<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val viewModel: UserContractViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        viewModel.onSelectConnection(value as Connection)

        indexedResultSender.results.remove(resultId)
    }
}
