package app.chat3

import app.chat.message.SentChatMessage
import app.model.PaginationRequest
import chatdb.ChatMessageQueries
import data.flow.SafeFlow
import data.flow.Success
import repository.ChatRepositoryContract

// The support chat's use cases, as ChatModule's Koin module builds them. The chat screen's
// collectors read the repository of the flow use cases as chatRepo.

class ConnectToChatUseCase(val repository: ChatRepositoryContract) {
    operator fun invoke(userId: Long) = SafeFlow { repository.connect(userId); Success(Unit) }
}

class DisconnectFromChatUseCase(val repository: ChatRepositoryContract) {
    operator fun invoke() = SafeFlow { repository.disconnect(); Success(Unit) }
}

/** The send and validation errors the socket reports. */
class ListenMessagesUseCase(val messagesRepository: ChatRepositoryContract) {
    val chatRepo get() = messagesRepository

    operator fun invoke() = messagesRepository.errorState
}

class SendMessageUseCase(val repository: ChatRepositoryContract) {
    operator fun invoke(message: SentChatMessage) = SafeFlow { repository.sendMessage(message); Success(Unit) }
}

class DeleteSentMessagesUseCase(val repository: ChatRepositoryContract) {
    operator fun invoke(messageId: String) = SafeFlow { repository.extractMessages(messageId) }
}

/** The messages stored so far, history and socket answers alike. */
class GetMessagesUseCase(val messagesRepository: ChatRepositoryContract) {
    operator fun invoke() = SafeFlow { messagesRepository.getChatMessages() }
}

class SocketStateUseCase(val repository: ChatRepositoryContract) {
    val chatRepo get() = repository

    operator fun invoke() = repository.socketState
}

/** Whether a message is on its way to the operator. */
class OperatorStateUseCase(val repository: ChatRepositoryContract) {
    val chatRepo get() = repository

    operator fun invoke() = repository.sendingState
}

class GetUnsentMessagesUseCase(val messagesRepository: ChatRepositoryContract) {
    operator fun invoke() = SafeFlow { messagesRepository.getSentMessages() }
}

class GetMessagesFromServerUseCase(val messagesRepository: ChatRepositoryContract) {
    operator fun invoke(userId: Long, page: PaginationRequest) = SafeFlow { messagesRepository.loadPage(userId, page) }
}

class DeleteUnsentMessageUseCase internal constructor(val messagesRepository: ChatRepositoryContract, private val messageCache: ChatMessageQueries) {
    operator fun invoke(messageId: String) = SafeFlow { messageCache.findSentMessageById(messageId); Success(Unit) }
}
