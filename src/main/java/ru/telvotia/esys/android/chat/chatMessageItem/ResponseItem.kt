/*
 * Wraps a received message as a chat row; showDate copies it with the flag changed.
 */
package ru.telvotia.esys.android.chat.chatMessageItem

import androidx.compose.runtime.Immutable
import app.chat.message.ChatMessageResponse

@Immutable
data class ResponseItem(
    val message: ChatMessageResponse,
    val showDate: Boolean = false,
    val showDialogTransferred: Boolean = false,
) : ChatMessageItem {
    /**
     * Stored at construction, while id is read from the message on each access.
     */
    override val date = message.createdAt
    override val id: String get() = message.id
    override fun showDate(value: Boolean): ChatMessageItem = copy(showDate = value)
}
