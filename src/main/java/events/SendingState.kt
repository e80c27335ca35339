package events

/** What the support operator is doing: typing an answer, or not. */
enum class SendingState { IDLE, TYPING }
