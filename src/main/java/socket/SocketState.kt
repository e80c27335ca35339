package socket

/**
 * State of the chat socket.
 */
enum class SocketState {
    WAITING,
    CONNECTED,
    DISCONNECTED,
    ERROR,
}
