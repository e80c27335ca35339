/*
 * Loading-more row with fixed date -1 and id "ServiceState", so every instance has the same
 * identity; showDate returns itself.
 */
package ru.telvotia.esys.android.chat.chatMessageItem

import androidx.compose.runtime.Immutable
import kotlin.Unit
import ru.telvotia.esys.android.common.entity.wrapper.UiState

@Immutable
data class LoadingMoreItem(
    val state: UiState<Unit>
) : ChatMessageItem {
    override val date: Long get() = -1L
    override val id: String get() = "ServiceState"
    override fun showDate(value: Boolean): ChatMessageItem = this
}
