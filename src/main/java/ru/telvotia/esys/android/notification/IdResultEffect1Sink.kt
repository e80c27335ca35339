/*
 * Passes each Long payload to the view model's onMarkNotificationAsRead, then drops the entry
 * under resultId from the shared sender results.
 */
package ru.telvotia.esys.android.notification

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultEffect1Sink(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val viewModel: NotificationViewModel
) : FlowCollector<Long> {
    /**
     * Removal comes after the view model call, so the entry stays in place if that call throws.
     */
    override suspend fun emit(value: Long) {
        viewModel.onMarkNotificationAsRead(value)
        // The result is consumed once handled.
        indexedResultSender.results.remove(resultId)
    }
}
