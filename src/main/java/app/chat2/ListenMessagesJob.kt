/*
 * Collects each non-null incoming socket result into a MessageCollector, suspending until the
 * input flow ends.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

class ListenMessagesJob(private val client: ChatRepository) {
    suspend fun run(scope: CoroutineScope) {
        client.socketService.inputMessages.filterNotNull().collect(
            MessageCollector(client)
        )
    }
}
