/*
 * Rebuilds the chat screen's message list from loaded responses and locally unsent messages, then
 * publishes it into the reducer's state. Responses become items flagged for a date header and for
 * suggestions. Unsent messages whose id already appears among the responses are dropped, and the
 * rest become error-state items. With fewer than ten messages in total, it also asks the view
 * model to load more and marks initialization as loading.
 */
package ru.telvotia.esys.android.chat

import app.chat.message.ChatMessageResponse
import app.chat.message.SentChatMessage
import data.flow.Result
import data.flow.Success
import epoch.toLocalDate as toTimestamp
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.chat.chatMessageItem.ResponseItem
import ru.telvotia.esys.android.chat.chatMessageItem.SentMessageItem
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

class MessagesProducer(
    private val reducer: UdfReducer<ChatScreenState>,
    private val messages: Result<List<ChatMessageResponse>>,
    private val unsentMessages: Result<List<SentChatMessage>>,
    private val model: ChatScreenViewModel
) {

    suspend fun run() {
        // Holding the mutex across the read, copy and write keeps another reducer update from
        // being lost between reading current and assigning the new value.
        reducer.mutex.withLock {
            val current = reducer.stateFlow.value

            // Both results must be Success, since any other Result fails the cast.
            if ((messages as Success).data.size + (unsentMessages as Success).data.size < 10) {
                // not enough data
                model.onLoadMore(true)
            }

            // answers
            val answersIds = messages.data.map { it.id }
            val responses = messages.data.mapIndexed { index, m ->
                val isNewDate = index == 0 || m.createdAt.toTimestamp() != messages.data[index - 1].createdAt.toTimestamp()
                // Suggestions show on a message that is neither bot nor user only when the nearest
                // earlier non-user message is a bot.
                val showSuggestions = !m.isBot && !m.isFromUser &&
                        messages.data
                            .subList(0, index)
                            .findLast { mm -> !mm.isFromUser }
                            ?.isBot ?: false
                ResponseItem(
                    m,
                    isNewDate,
                    showSuggestions
                )
            }

            // unsent messages
            val unsentFiltered = unsentMessages.data
                .filter { !answersIds.contains(it.message.id) }
            val unsentMessagesItems = unsentFiltered
                .mapIndexed { index, it ->
                    val state = UiState.Error<Unit>()
                    val date = it.date
                    val isNewDate = if (index != 0) {
                        date.toTimestamp() != unsentFiltered[index - 1].date.toTimestamp()
                    } else {
                        true
                    }
                    SentMessageItem(
                        message = it,
                        state = state,
                        date = date,
                        showDate = isNewDate
                    )
                }

            val isAllMessages = messages.data.size + unsentMessages.data.size >= 10

            // Unsent items are placed before responses in the combined list.
            val data = (unsentMessagesItems + responses).let { items ->
                MessagesData(items, isAllMessages)
            }

            val state =
                if (messages.data.size + unsentMessages.data.size < 10) {
                    UiState.Loading()
                } else {
                    UiState.Success(Unit)
                }

            val newValue = current.copy(
                messagesData = data,
                initInProgress = state
            )
            reducer.stateFlow.value = newValue
        }
    }

}
