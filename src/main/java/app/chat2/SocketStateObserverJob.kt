/*
 * Feeds each socket state into a ConnectionStateCollector for this chat id, suspending while the
 * state flow emits.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope

class SocketStateObserverJob(private val client: ChatRepository, private val chatId: Long) {
    suspend fun run(scope: CoroutineScope) {
        client.socketService.socketState.flow.collect(
            ConnectionStateCollector(
                client,
                chatId
            )
        )
    }
}
