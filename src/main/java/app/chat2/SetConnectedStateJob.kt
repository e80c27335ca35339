/*
 * Emits CONNECTED once on the repository's connection state flow and then returns.
 */
package app.chat2

import socket.SocketState as ConnectionState
import kotlinx.coroutines.CoroutineScope

class SetConnectedStateJob(private val client: ChatRepository) {
    suspend fun run(scope: CoroutineScope) {
        client.connectionStateFlow.emit(ConnectionState.CONNECTED)
    }
}
