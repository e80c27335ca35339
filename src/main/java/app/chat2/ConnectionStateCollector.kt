/*
 * Forwards socket connection states to the repository's connection state flow, except CONNECTED,
 * which instead sends a join request carrying the chat id; after that, the state flow changes only
 * if the join fails, via SetErrorStateJob.
 */
package app.chat2

import socket.SocketState as ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import chat.dto2.ConnectToChatApiDto
import events.EventType as SocketEvent

class ConnectionStateCollector(private val client: ChatRepository, private val chatId: Long) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        handleState(value)
    }

    suspend fun handleState(state: ConnectionState) {
        // CONNECTED itself is never emitted by this method.
        if (state == ConnectionState.CONNECTED) {
            try {
                val payload = client.json.encodeToString(
                    ConnectToChatApiDto.Companion.serializer(),
                    ConnectToChatApiDto(chatId)
                )
                client.socketService.sendMessage(SocketEvent.CONNECT_TO_CHAT.eventName, payload)
            } catch (e: Throwable) {
                // Joining the chat failed: drop the socket and report the error state
                client.socketService.disconnect()
                // The error job runs in a new coroutine on the repository scope, so this call does
                // not wait for ERROR to be emitted.
                client.scope.launch { SetErrorStateJob(client).run(this) }
            }
        } else {
            client.connectionStateFlow.emit(state)
        }
    }
}
