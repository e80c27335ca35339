/*
 * Pairs the chat message list with a flag requesting a scroll to the end.
 */
package ru.telvotia.esys.android.chat

import androidx.compose.runtime.Stable
import ru.telvotia.esys.android.chat.chatMessageItem.ChatMessageItem

@Stable
data class MessagesData(
    val messages: List<ChatMessageItem> = emptyList(),
    val scrollToEnd: Boolean = false
)
