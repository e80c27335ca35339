/*
 * Wraps a Socket.IO client and forwards its traffic into the flows inherited from SocketClient.
 * build must run first: until it does, mSocket is null, so connect and disconnect do nothing and
 * sendMessage throws. connect and disconnect run under a shared mutex. They swap the event-name
 * lists through property setters that re-register handlers, and toggle the connect, disconnect and
 * error listeners. Named events become Success(SocketEvent) values on inputMessages, and
 * connection changes become SocketState values on socketConnection.
 */
package ru.telvotia.esys.android.socketIo

import android.util.Log
import app.network.files.SocketClient
import app.network.files.SocketEvent
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import data.flow.Success
import socket.SocketState
import java.net.URI
import java.net.URISyntaxException

class WebSocket : SocketClient() {
    private var mSocket: Socket? = null

    private val clientScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Assigning a list unbinds every old name and binds each new one, e.g. ["a"] to ["b"] calls
     * off("a") then on("b"). With no socket, only the list is stored.
     */
    private var eventsToListen: List<String> = emptyList()
        set(value) {
            mSocket?.let { socket ->
                field.forEach { socket.off(it) }
                value.forEach { event ->
                    socket.on(event) {
                        clientScope.launch {
                            // joinToString uses ", ", so arguments [1, "x"] arrive as "1, x".
                            inputMessages.emit(Success(SocketEvent(event, it.joinToString { it.toString() })))
                        }
                    }
                }
            }
            field = value
        }

    /**
     * Starts as the same empty list. The private setter means only connect and disconnect change
     * it, and it binds its names the same way.
     */
    var errorsToListen: List<String> = eventsToListen
        private set(value) {
            mSocket?.let { socket ->
                field.forEach { socket.off(it) }
                value.forEach { event ->
                    socket.on(event) {
                        clientScope.launch {
                            inputMessages.emit(Success(SocketEvent(event, it.joinToString { it.toString() })))
                        }
                    }
                }
            }
            field = value
        }

    /**
     * Keeps connect and disconnect from interleaving their listener swaps; sendMessage does not
     * take it.
     */
    private val mutex = Mutex()

    private fun setSocketStateToListen(listen: Boolean) {
        mSocket?.let { socket ->
            socket.off(Socket.EVENT_CONNECT)
            socket.off(Socket.EVENT_DISCONNECT)
            socket.off(Socket.EVENT_CONNECT_ERROR)
            if (listen) {
                socket.on(Socket.EVENT_CONNECT) {
                    clientScope.launch {
                        socketConnection.emit(SocketState.CONNECTED)
                    }
                }
                socket.on(Socket.EVENT_DISCONNECT) {
                    clientScope.launch {
                        socketConnection.emit(SocketState.DISCONNECTED)
                    }
                }
                socket.on(Socket.EVENT_CONNECT_ERROR) {
                    clientScope.launch {
                        socketConnection.emit(SocketState.ERROR)
                    }
                }
            }
        }
    }

    fun build() {
        try {
            // Forces the websocket transport only, on the "/socket.io" path of socketURL.
            mSocket = IO.socket(URI.create(socketURL), IO.Options().also {
                it.transports = arrayOf("websocket")

                it.path = "/socket.io"
            })
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    override suspend fun connect(
        eventsToListen: List<String>,
        errorsToListen: List<String>
    ) {
        mutex.withLock {
            mSocket?.let { socket ->
                try {
                    socketConnection.emit(SocketState.WAITING)

                    // Sampled before any change, since the disconnect below would otherwise hide
                    // it.
                    val reconnect = socket.connected()

                    // временно отсоединяемся, чтоб добавить листенеры на все "эшки"
                    if (reconnect) {
                        socket.disconnect()
                    }

                    // добавление результирующих листенеров
                    this.eventsToListen = eventsToListen
                    this.errorsToListen = errorsToListen
                    // Registered before socket.connect so the CONNECTED event cannot be missed.
                    setSocketStateToListen(true)

                    socket.connect()

                    Log.e("Socket", "Connected")
                } catch (e: Throwable) {
                    // при ошибке сбрасываем листенеры и отсоединяемся
                    socketConnection.emit(SocketState.ERROR)
                    this.eventsToListen = emptyList()
                    this.errorsToListen = emptyList()
                    setSocketStateToListen(false)
                    socket.disconnect()
                }
            }
        }
    }

    override suspend fun disconnect() {
        mutex.withLock {
            mSocket?.disconnect()

            eventsToListen = emptyList()
            errorsToListen = emptyList()
            setSocketStateToListen(false)
        }
    }

    override suspend fun sendMessage(event: String, data: String) {
        // A null socket counts as disconnected, so the caller always gets the throwable rather
        // than a silent no-op.
        if (mSocket?.connected() != true) {
            Log.e("Socket","Socket disconnected")
            throw Throwable("Socket disconnected")
        }
        mSocket?.emit(event, data)
    }
}
