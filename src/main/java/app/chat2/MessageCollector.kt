/*
 * Dispatches socket results by event name. Typing events update the sending state flow. Answers
 * and send confirmations are written through the realm and reported on the error flow. Sending
 * errors become ChatMessageError values on the error flow. Failure results, validation errors,
 * join and operator notices, and unknown event names are dropped.
 */
package app.chat2

import app.network.files.SocketEvent as SocketMessage
import kotlinx.coroutines.flow.FlowCollector
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import chat.dto2.ChatEvent
import chat.dto2.ChatMessageErrorApiDto
import app.chat.db.ChatMessageCopyFunction
import events.SendingState as ChatState
import events.EventType as SocketEvent
import app.chat.message.ChatMessageResponse as ChatMessage
import app.chat.message.ChatMessageError

internal class MessageCollector(private val client: ChatRepository) : FlowCollector<Result<SocketMessage>> {
    override suspend fun emit(value: Result<SocketMessage>) {
        handleMessage(value)
    }

    /**
     * Flow collection calls this once per item, so each message is fully handled, including its
     * realm write, before the next is taken.
     */
    suspend fun handleMessage(result: Result<SocketMessage>) {
        when (result) {
            is Success -> {
                val eventName = result.data.event
                val data = result.data.data
                // Event names are compared as strings; a name matching no branch falls through
                // with no effect.
                when (eventName) {
                    SocketEvent.ANSWER.eventName -> {
                        // Failures while handling an answer are ignored
                        runCatching {
                            val event = client.json.decodeFromString(ChatEvent.Companion.serializer(), data)
                            val message = client.chatMapper.mapEvent(event)
                            when (message.type) {
                                ChatMessage.Type.TYPING -> client.sendingStateFlow.emit(ChatState.TYPING)
                                ChatMessage.Type.TYPING_STOPPED -> client.sendingStateFlow.emit(ChatState.IDLE)
                                // Join and operator-list notices are neither stored nor emitted.
                                ChatMessage.Type.CONNECTED_TO_CHAT, ChatMessage.Type.ACTIVE_CHAT_OPERATORS -> Unit
                                else -> {
                                    // Any other answer type is converted, written, then emitted;
                                    // if decoding, mapping or the write throws, runCatching
                                    // swallows it and nothing reaches the error flow.
                                    val dto = client.chatMapper.toDbDto(message)
                                    // Answers pass 0 to ChatMessageCopyFunction and confirmations
                                    // pass 1; that flag is the only difference in how the two are
                                    // written.
                                    client.api.realm.write(
                                        ChatMessageCopyFunction(
                                            dto,
                                            0
                                        )
                                    )
                                    client.errorFlow.emit(message)
                                }
                            }
                        }
                    }
                    // Like the answer and confirmation branches, failures while handling a
                    // sending error are ignored.
                    SocketEvent.ERROR_SENDING_MESSAGE.eventName -> {
                        runCatching {
                            val event = client.json.decodeFromString(
                                ChatMessageErrorApiDto.Companion.serializer(),
                                data
                            )
                            // Only the uuid and HTTP error code of the decoded error are kept.
                            val message = ChatMessageError(
                                event.uuid,
                                event.httpErrorCode
                            )
                            client.errorFlow.emit(message)
                        }
                    }

                    SocketEvent.INPUT_DATA_VALIDATION_ERROR.eventName -> Unit

                    // Unlike answers, confirmations skip the type check, so any mapped event here
                    // is written and emitted whatever its type.
                    SocketEvent.CONFIRM_SENDING_MESSAGE.eventName -> {
                        // Failures while handling a confirmation are ignored
                        runCatching {
                            val event = client.json.decodeFromString(ChatEvent.Companion.serializer(), data)
                            val message = client.chatMapper.mapEvent(event)
                            val dto = client.chatMapper.toDbDto(message)
                            client.api.realm.write(
                                ChatMessageCopyFunction(
                                    dto,
                                    1
                                )
                            )
                            client.errorFlow.emit(message)
                        }
                    }
                }
            }
            is Failure -> Unit
        }
    }
}
