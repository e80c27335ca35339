package events

/** The socket.io events of the support chat, by the names the chat server uses. */
enum class EventType(val eventName: String) {
    ANSWER("answer"),
    CONFIRM_SENDING_MESSAGE("confirm_sending_message"),
    INPUT_DATA_VALIDATION_ERROR("input_data_validation_error"),
    ERROR_SENDING_MESSAGE("error_sending_message"),
    CONNECT_TO_CHAT("connect_to_chat"),
}
