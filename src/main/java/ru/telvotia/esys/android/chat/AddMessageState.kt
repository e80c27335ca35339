/*
 * Merges one incoming chat message into the screen state while holding the reducer's mutex, so it
 * cannot interleave with other writers such as applyLoadMore. It reads the current value, builds a
 * new message list and emits a copied state with that list.
 */
package ru.telvotia.esys.android.chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import app.chat.message.ChatMessageResponse
import ru.telvotia.esys.android.chat.chatMessageItem.ResponseItem
import ru.telvotia.esys.android.chat.chatMessageItem.SentMessageItem
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

// Updates a message that is already listed, otherwise puts the new one first.
internal suspend fun UdfReducer<ChatScreenState>.addMessageState(message: ChatMessageResponse) =
    this.mutex.withLock {
        // The cast assumes the reducer's stateFlow is a MutableStateFlow; if it is not, a
        // ClassCastException is thrown here.
        this.stateFlow.let { it as MutableStateFlow<ChatScreenState> }.run {
            val state = value
            val messages = state.messagesData.messages
            val newMessages = if (messages.any { it.id == message.id }) {
                messages.map {
                    if (it.id == message.id) {
                        if (it is SentMessageItem) {
                            // A SentMessageItem with the same id keeps its other fields; only its
                            // state becomes Success and its date takes the server's createdAt.
                            it.copy(state = UiState.Success(Unit), date = message.createdAt)
                        } else {
                            // Any other item type with a matching id is replaced by a fresh
                            // ResponseItem.
                            ResponseItem(message = message)
                        }
                    } else it
                }
            } else {
                // The new item goes at index 0, the same end that applyLoadMore compares against
                // for day headers.
                listOf(ResponseItem(message = message)) + messages
            }
            // scrollToEnd is set to true on both the update and the insert path.
            state.copy(
                messagesData = MessagesData(
                    messages = newMessages, scrollToEnd = true
                )
            ).let { emit(it) }
        }
    }
