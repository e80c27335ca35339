package app.chat2

import chatdb.ChatMessageQueries
import data.flow.Failure
import data.flow.FlowWrapper
import common.Result
import data.flow.Success
import connection.ConnectionState
import app.holder2.ChatMessageMapper
import app.holder2.MultiTypeHolder
import repository.ChatRepositoryContract
import app.chat.message.ChatMessageResponse
import chat.dto2.SentMessageApiDto
import events.EventType
import events.SendingState
import format.DateFormatter
import app.chat.ChatHistoryClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import app.mapper2.PaginationMapper
import app.mapper2.PaginationResponseMapper
import app.mapper2.ResultMapper
import chat.dto2.ChatEvent
import app.chat.message.ChatMessageError
import app.chat.message.SentChatMessage
import network.api.ErrorResult
import network.api.SuccessResult
import app.model.PageResult
import app.model.PaginationRequest
import chat.dto.ChatHistoryApiRequest
import ru.telvotia.esys.android.editor.js.EditorWriteFunction
import ru.telvotia.esys.shared.chat.db.dto.ChatMessageDbDto
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper
import app.network.files.SocketClient
import app.chat.db.SentMessageDeleteFunction

class ChatRepository(
    private val ktorResponseMapper: ResultMapper,
    private val socketService : SocketClient,
    private val api: ChatMessageQueries,
    private val json : Json,
    private val messageMapper : MultiTypeHolder,
    private val chatMapper: ChatMessageMapper,
    private val dispatcherProvider: DateFormatter,
    private val paginationSource : ChatHistoryClient,
    private val paginationRequestMapper: PaginationMapper,
    private val paginationResponseMapper: PaginationResponseMapper
) : ChatRepositoryContract {

    private val mutex = Mutex()
    /**
     * SupervisorJob keeps one failed collector, such as a message that fails to decode, from
     * cancelling the other collector or the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val errorFlow = MutableStateFlow<ChatMessageError?>(null)
    private val sendingStateFlow = MutableStateFlow(SendingState.IDLE)
    private val connectionStateFlow = MutableStateFlow(ConnectionState.WAITING)
    override val errorState = FlowWrapper(errorFlow)
    override val sendingState = FlowWrapper(sendingStateFlow)
    override val socketState = FlowWrapper(socketService.socketState)

    private var messagesJob: Job? = null
    private var statusJob: Job? = null

    override suspend fun connect(chatId: Long) {
        // The mutex makes connect and disconnect run one at a time, so a job is never replaced
        // while the other call is cancelling it.
        mutex.withLock {
            // Cancelling the previous collector first means a repeated connect never leaves two
            // collectors writing the same events.
            messagesJob?.cancel()
            messagesJob = scope.launch {
                socketService.messages.collect { socketMessage ->
                    when (socketMessage.eventType) {
                        EventType.ANSWER -> {
                            // A decode failure here ends only this collector; later socket
                            // messages are then no longer handled until connect is called again.
                            val chatMessage = json.decodeFromString<ChatMessageResponse>(socketMessage.data)
                            val dbMessage = chatMapper.toDbDto(chatMapper.fromApiDto(chatMessage))
                            api.realm.write(EditorWriteFunction(listOf(dbMessage), 2))
                        }
                        EventType.CONFIRM_SENDING_MESSAGE -> {
                            // Confirmation, validation errors and send errors all return the
                            // sending state to IDLE, so the UI never stays stuck in a sending
                            // state.
                            sendingStateFlow.value = SendingState.IDLE
                        }
                        EventType.INPUT_DATA_VALIDATION_ERROR, EventType.ERROR_SENDING_MESSAGE -> {
                            sendingStateFlow.value = SendingState.IDLE
                            errorFlow.value = json.decodeFromString<ChatMessageError>(socketMessage.data)
                        }
                        else -> {}
                    }
                }
            }
            statusJob?.cancel()
            statusJob = scope.launch {
                socketService.socketState.collect { connectionState ->
                    connectionStateFlow.value = connectionState
                }
            }
            // The subscribed event names are the ones the collector above handles.
            socketService.connect(
                listOf("answer", "confirm_sending_message"),
                listOf("input_data_validation_error", "error_sending_message")
            )
            // This waits for the first emitted socket state after connecting and checks it only
            // once.
            val connectionState = socketService.socketState.first()
            if(connectionState == ConnectionState.CONNECTED) {
                scope.launch { connectionStateFlow.value = ConnectionState.CONNECTED }
            }
        }
    }

    override suspend fun disconnect() {
        mutex.withLock {
            // The socket is closed before the collectors are cancelled.
            socketService.disconnect()
            messagesJob?.cancel()
            statusJob?.cancel()
        }
    }

    /**
     * This returns Success whenever the lookup does not throw; the value it finds is discarded.
     */
    override suspend fun extractMessages(chatId: String): Result<Unit> = try {
        api.findSentMessageById(chatId)
        Success(Unit)
    } catch (e: Throwable) {
        Failure(
            message = e.message ?: "Extracting messages error",
            cause = null
        )
    }

    override suspend fun getChatMessages() = try {
        // TRUEPREDICATE matches every stored chat message.
        val messages = cj.k_2.o1(api.realm.query(ChatMessageDbDto::class, "TRUEPREDICATE")).a()
        Success(messages.map(chatMapper::fromDbDto))
    } catch (e: Throwable) {
        Failure(
            message = e.message ?: "Extracting messages error",
            cause = null
        )
    }

    override suspend fun getSentMessages() = try {
        Success(api.listSentMessages().map(messageMapper::fromDto))
    } catch (e: Throwable) {
        Failure(
            message = e.message ?: "Extracting messages error",
            cause = null
        )
    }

    override suspend fun loadPage(
        chatId: Long,
        pageRequest: PaginationRequest
    ): Result<PageResult<ChatEvent>> = try {
        val request = paginationRequestMapper.toDomain(pageRequest)
        val firstLoadedMessageId = api.findLatestChatMessageId()

        val response = paginationSource.fetchChatHistory(
            chatId,
            ChatHistoryApiRequest(
                page = request,
                firstLoadedMessageId = firstLoadedMessageId
            )
        )
        // The inner try reports mapping failures and turns them into a generic localized error.
        // The outer catch handles storage and network failures and may carry an empty message.
        val result = try {
            when (response) {
                is SuccessResult -> {
                    val page = response.data
                    Success(
                        PageResult(
                            page.totalCount,
                            page.pageNumber,
                            page.perPage,
                            page.items.map { chatMapper.fromApiDto(it) }
                        )
                    )
                }
                else -> Failure((response as ErrorResult).errors.map { ktorResponseMapper.errorMapper.map(it) })
            }
        } catch (e: Throwable) {
            // Mapping failures are reported and replaced by a generic error message
            ktorResponseMapper.errorReporter.captureException(KtorResponseMapper.ResponseMapperException(e))
            e.printStackTrace()
            Failure(
                message = ktorResponseMapper.resources.getString(5),
                cause = null
            )
        }

        // Only a successful page is written to storage; a Failure passes through unchanged.
        if (result is Success) {
            val page = result.data

            val dbMessages = page.items.map {
                chatMapper.toDbDto(it)
            }

            // Items are stored in response order, but the caller gets them sorted by createdAt,
            // oldest first.
            api.realm.write(EditorWriteFunction(dbMessages, 2))

            Success(
                PageResult(
                    page.totalCount,
                    page.pageNumber,
                    page.perPage,
                    page.items.sortedBy { it.createdAt }
                )
            )
        } else {
            result
        }
    } catch (e: Throwable) {
        Failure(
            message = e.message ?: "",
            cause = null
        )
    }

    override suspend fun sendMessage(message: SentChatMessage) = try {
        val dto = messageMapper.toSentMessageDto(message, false)
        // The message is stored locally before it is sent, so it stays in storage even if encoding
        // or sending throws.
        api.realm.write(SentMessageDeleteFunction(dto, 1))
        val u = messageMapper.mapMessage(message)
        val s = json.encodeToString(SentMessageApiDto.serializer(), u)
        socketService.sendMessage("chat_message", s)
        // This makes the try branch Unit, matching the catch branch.
        Unit
    } catch (e: Throwable) {
        // Any failure is reported as an error with code -1 for this message's id.
        errorFlow.value = ChatMessageError(message.message.id, -1)
    }
}
