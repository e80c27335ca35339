/*
 * Deletes an unsent message through its use case and, on success, removes the matching sent item
 * from the screen state, all while holding the reducer's lock.
 */
package ru.telvotia.esys.android.chat

import android.util.Log
import app.chat3.ChatModule
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.sync.withLock
import app.chat.message.SentChatMessage
import ru.telvotia.esys.android.chat.chatMessageItem.SentMessageItem
import ru.telvotia.esys.android.common.udf.UdfReducer

suspend fun ChatScreenViewModel.deleteMessage(reducer: UdfReducer<ChatScreenState>, sentMessage: SentChatMessage) {
    reducer.mutex.withLock {
        val stateFlow = reducer.stateFlow
        var state = reducer.stateFlow.value
        // The use case runs inside the lock, so other reducer updates wait until deletion
        // finishes.
        when (
            val result =
                ChatModule.deleteUnsentMessageUseCase(sentMessage.message.id).execute()
        ) {
            is Success<*> -> {
                // Only SentMessageItem entries whose id equals the deleted message's id are
                // filtered out; other item types with that id stay.
                state =
                    state.copy(
                        messagesData =
                            MessagesData(
                                messages =
                                    state.messagesData.messages.filterNot { message ->
                                        (message is SentMessageItem) &&
                                            (message.id == sentMessage.message.id)
                                    },
                                false,
                            ),
                    )
            }

            is Failure<*> -> {
                Log.e("Chat", result.message)
            }
        }
        // On failure the state is emitted unchanged, so subscribers still receive a value.
        stateFlow.emit(state)
    }
}
