/*
 * Row for a message the user sent, created in Loading state; setErrorForMessage can switch it to
 * Error by id.
 */
package ru.telvotia.esys.android.chat.chatMessageItem

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import app.chat.message.SentChatMessage
import kotlin.Unit
import ru.telvotia.esys.android.common.entity.wrapper.UiState

@Immutable
data class SentMessageItem(
    val message: SentChatMessage,
    val state: UiState<Unit> = UiState.Loading(),
    override val date: Long,
    val showDate: Boolean = false,
    val progress: MutableFloatState = mutableFloatStateOf(1f),
) : ChatMessageItem {
    /**
     * This nested id is what setErrorForMessage matches against the error uuid.
     */
    override val id: String get() = message.message.id
    override fun showDate(value: Boolean): ChatMessageItem = copy(showDate = value)
}
