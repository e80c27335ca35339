/*
 * Collects the chat repository's error-state flow and forwards each value to the view model's
 * reducer: errors are logged and attached to their message, while answer and sent responses are
 * added as message states; other value types are ignored.
 */
package ru.telvotia.esys.android.chat

import android.util.Log
import app.chat3.ChatModule
import app.chat.message.ChatMessageError
import app.chat.message.Identifiable
import app.chat.message.ChatMessageResponseAnswer
import app.chat.message.ChatMessageResponseSent

class ErrorStateCollector(
    private val model: ChatScreenViewModel
) {
    
    suspend fun run() {
        val errorState = ChatModule
            .listenMessagesUseCase
            .chatRepo
            .errorState

        // collect suspends until the flow completes or the calling coroutine is cancelled.
        errorState.collect { value ->
            when (value) {
                is ChatMessageError -> {
                    Log.e("Chat error", value.code.toString())
                    model.udfReducer.setErrorForMessage(value)
                }
                is ChatMessageResponseAnswer -> {
                    model.udfReducer.addMessageState(value)
                }
                is ChatMessageResponseSent -> {
                    model.udfReducer.addMessageState(value)
                }
            }
        }
    }

}
