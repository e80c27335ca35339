package app.network.files

import data.flow.FlowWrapper
import data.flow.Result
import kotlinx.coroutines.flow.MutableStateFlow
import socket.SocketState

/**
 * SocketClient.java restated in Kotlin, for the reason network.api.ApiClient is: its operations
 * suspend. Connection state starts as WAITING and the input message holder starts as null.
 */
abstract class SocketClient {
    val inputMessages = MutableStateFlow<Result<SocketEvent>?>(null)
    val socketConnection = MutableStateFlow(SocketState.WAITING)

    // The wrappers read the same holders, so values written to inputMessages or socketConnection
    // reach listeners of the wrapped flows.
    val listenMessages = FlowWrapper(inputMessages)
    val socketState = FlowWrapper(socketConnection)

    /** The socket.io server, see [BackendHosts]. */
    val socketURL: String get() = BackendHosts.socketUrl

    abstract suspend fun connect(eventsToListen: List<String>, errorsToListen: List<String>)

    abstract suspend fun disconnect()

    abstract suspend fun sendMessage(event: String, data: String)
}
