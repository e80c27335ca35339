/*
 * Marks a sent message as failed, holding the reducer's mutex so reading, rewriting and emitting
 * the state can't interleave with other updates.
 */
package ru.telvotia.esys.android.chat

import android.util.Log
import app.chat.message.ChatMessageError
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.chat.chatMessageItem.ChatMessageItem
import ru.telvotia.esys.android.chat.chatMessageItem.SentMessageItem
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun UdfReducer<ChatScreenState>.setErrorForMessage(
    error: ChatMessageError
) {
    mutex.withLock {
        val currentState = stateFlow.value
        Log.e("Chat", "error for message id = ${error.uuid}")
        // Only a SentMessageItem whose id equals the error uuid gets an Error state holding the
        // code as text; all else passes through.
        val updatedMessages = currentState.messagesData.messages.map { message ->
            if (message.id == error.uuid && message is SentMessageItem) {
                message.copy(state = UiState.Error(error.code.toString()))
            } else message
        }
        // Emitting with scrollToEnd false keeps an error from scrolling the list.
        stateFlow.emit(
            currentState.copy(
                messagesData = MessagesData(
                    messages = updatedMessages,
                    scrollToEnd = false
                )
            )
        )
    }
}
