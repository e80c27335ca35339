/*
 * Emits ERROR once on the connection state flow; ConnectionStateCollector launches it after a
 * failed join.
 */
package app.chat2

import socket.SocketState as ConnectionState
import kotlinx.coroutines.CoroutineScope

class SetErrorStateJob(private val client: ChatRepository) {
    suspend fun run(scope: CoroutineScope) {
        client.connectionStateFlow.emit(ConnectionState.ERROR)
    }
}
