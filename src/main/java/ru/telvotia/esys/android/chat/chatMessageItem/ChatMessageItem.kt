/*
 * Chat list rows share a date, an id and a date-visibility toggle.
 */
package ru.telvotia.esys.android.chat.chatMessageItem

import androidx.compose.runtime.Stable

@Stable
sealed interface ChatMessageItem {
    val date: Long
    val id: String
    fun showDate(value: Boolean): ChatMessageItem
}
