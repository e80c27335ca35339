/*
 * Merges one page of loaded messages into the chat state under the reducer's mutex. On success,
 * items already listed by id are dropped, the page is appended after the current list, and day
 * headers are computed. On failure, the list is kept and the error goes into loadingMessagesState.
 * Both outcomes mark initialisation as finished, and isInit decides whether the view scrolls to
 * the end.
 */
package ru.telvotia.esys.android.chat

import epoch.toLocalDate as toDay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import app.chat.message.ChatMessageResponse
import app.model.PageResult
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import ru.telvotia.esys.android.chat.chatMessageItem.ChatMessageItem
import ru.telvotia.esys.android.chat.chatMessageItem.ResponseItem
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

// Appends a loaded page after the listed messages, hiding repeated day headers.
internal suspend fun UdfReducer<ChatScreenState>.applyLoadMore(
    result: Result<out PageResult<ChatMessageResponse>>, isInit: Boolean
) = this.mutex.withLock {
    this.stateFlow.let { it as MutableStateFlow<ChatScreenState> }.run {
        val state = value
        when (result) {
            is Success -> {
                val messages = state.messagesData.messages
                val existedIds = messages.map { it.id }
                // Removing ids that are already shown stops a message that arrived through
                // addMessageState from appearing twice when a page overlaps it.
                val newItems = result.data.items.filterNot { existedIds.contains(it.id) }
                val items = mutableListOf<ChatMessageItem>()
                if (messages.isNotEmpty()) {
                    // Example: if messages[0] and the page's last item fall on the same day D,
                    // messages[0] is re-added with showDate(false), so only one header for D
                    // remains. An empty page leaves messages[0] unchanged.
                    if (newItems.isNotEmpty() && newItems.last().createdAt.toDay() == messages[0].date.toDay()) {
                        items += messages[0].showDate(false)
                    } else {
                        items += messages[0]
                    }
                    // All items after the first are copied unchanged.
                    if (messages.size > 1) {
                        items += messages.subList(1, messages.size)
                    }
                }
                // Example: page days [D1, D1, D2] give showDate [true, false, true]. The first
                // page item always shows its date.
                items += newItems.mapIndexed { i, chatMessageResponse ->
                    ResponseItem(
                        message = chatMessageResponse, showDate = if (i != 0) {
                            chatMessageResponse.createdAt.toDay() != newItems[i - 1].createdAt.toDay()
                        } else {
                            true
                        }
                    )
                }
                state.copy(
                    messagesData = MessagesData(
                        messages = items, scrollToEnd = isInit
                    ),
                    loadingMessagesState = UiState.Success(Unit),
                    initInProgress = UiState.Success(Unit)
                )
            }
            is Failure -> state.copy(
                messagesData = MessagesData(messages = state.messagesData.messages, scrollToEnd = isInit),
                loadingMessagesState = UiState.Error(
                    result.message,
                    result.data?.let { Unit }
                ),
                initInProgress = UiState.Success(Unit)
            )
        }.let { emit(it) }
    }
}
