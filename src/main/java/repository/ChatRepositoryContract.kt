/*
 * Contract of the support chat. connect and disconnect handle the socket for a chat, loadPage
 * fetches history one page at a time, and getChatMessages and getSentMessages return the received
 * and sent lists. The three FlowWrapper values publish error, sending and socket state.
 */
package repository

import app.chat.message.ChatMessageResponse
import app.chat.message.SentChatMessage
import app.model.PageResult
import app.model.PaginationRequest
import data.flow.FlowWrapper
import data.flow.Result

/** The support chat (implemented by app.chat2.ChatRepository): the socket, the history and the outbox. */
interface ChatRepositoryContract {
    val errorState: FlowWrapper
    val sendingState: FlowWrapper
    val socketState: FlowWrapper

    suspend fun connect(chatId: Long)

    suspend fun disconnect()

    suspend fun extractMessages(chatId: String): Result<Unit>

    suspend fun getChatMessages(): Result<out List<ChatMessageResponse>>

    suspend fun getSentMessages(): Result<out List<SentChatMessage>>

    suspend fun loadPage(chatId: Long, pageRequest: PaginationRequest): Result<out PageResult<ChatMessageResponse>>

    suspend fun sendMessage(message: SentChatMessage)
}
