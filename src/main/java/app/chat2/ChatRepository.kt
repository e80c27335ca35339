/*
 * Keeps a chat's messages in step between a socket connection, a paged history API and a local
 * Realm store. connect and disconnect run under one mutex: connect replaces the message-listening
 * and socket-state jobs in its own IO scope and then opens the socket for a fixed set of events,
 * and disconnect closes the socket and cancels both jobs. Reads come from the Realm store,
 * loadPage fetches a page remotely and writes it to the store before returning it, and sendMessage
 * stores an outgoing message before emitting it on the socket. Failures come back as Failure
 * values or, when sending, as an item on the error flow.
 */
package app.chat2

import chatdb.ChatMessageQueries
import data.flow.Failure
import data.flow.FlowWrapper
import data.flow.Result
import data.flow.Success
import socket.SocketState as ConnectionState
import app.holder2.ChatMessageMapper
import app.holder2.MultiTypeHolder
import repository.ChatRepositoryContract
import app.chat.message.ChatMessageResponse
import chat.dto2.SentMessageApiDto
import events.EventType
import events.SendingState
import dates.DateFormatter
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
import io.realm.kotlin.UpdatePolicy
import ru.telvotia.esys.shared.chat.db.dto.ChatMessageDbDto
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper
import app.network.files.SocketClient
import app.chat.db.SentMessageDeleteFunction
import app.chat.message.Identifiable
import kotlinx.coroutines.flow.MutableSharedFlow

class ChatRepository(
    private val ktorResponseMapper: ResultMapper,
    internal val socketService : SocketClient,
    internal val api: ChatMessageQueries,
    internal val json : Json,
    private val messageMapper : MultiTypeHolder,
    internal val chatMapper: ChatMessageMapper,
    private val dispatcherProvider: DateFormatter,
    private val paginationSource : ChatHistoryClient,
    private val paginationRequestMapper: PaginationMapper,
    private val paginationResponseMapper: PaginationResponseMapper
) : ChatRepositoryContract {

    /**
     * Serializes connect and disconnect so the job fields below are never replaced and cancelled
     * at the same time.
     */
    private val mutex = Mutex()
    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its siblings, and jobs
     * launched here outlive the suspend call that started them.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Has no replay or buffer, so an error emitted while nothing collects is dropped.
     */
    internal val errorFlow = MutableSharedFlow<Identifiable>()
    internal val sendingStateFlow = MutableStateFlow(SendingState.IDLE)
    /**
     * Starts as WAITING; the public socketState below wraps the socket client's own flow, not this
     * one.
     */
    internal val connectionStateFlow = MutableStateFlow(ConnectionState.WAITING)
    override val errorState = FlowWrapper(errorFlow)
    override val sendingState = FlowWrapper(sendingStateFlow)
    override val socketState = FlowWrapper(socketService.socketState)

    /**
     * Hold the jobs started by the latest connect so that a later connect or disconnect can cancel
     * them.
     */
    private var messagesJob: Job? = null
    private var statusJob: Job? = null

    override suspend fun connect(chatId: Long) {
        mutex.withLock {
            // Cancelling first keeps repeated connect calls from leaving two listeners running at
            // once.
            messagesJob?.cancel()
            messagesJob = scope.launch {
                ListenMessagesJob(this@ChatRepository).run(this)
            }
            statusJob?.cancel()
            statusJob = scope.launch {
                SocketStateObserverJob(this@ChatRepository, chatId).run(this)
            }
            // Both jobs are launched before the socket is asked to connect.
            socketService.connect(
                listOf("answer", "confirm_sending_message"),
                listOf("input_data_validation_error", "error_sending_message")
            )
            // Takes the first value the socket state flow gives after connect returns. Only a
            // CONNECTED reading starts SetConnectedStateJob, and because no field holds that job,
            // disconnect cannot cancel it.
            val connectionState = socketService.socketState.first()
            if(connectionState == ConnectionState.CONNECTED) {
                scope.launch { SetConnectedStateJob(this@ChatRepository).run(this) }
            }
        }
    }

    override suspend fun disconnect() {
        mutex.withLock {
            // The job fields are cancelled but not cleared, and cancelling them again in a later
            // connect has no effect.
            socketService.disconnect()
            messagesJob?.cancel()
            statusJob?.cancel()
        }
    }

    /**
     * The query's result is discarded, so Success only means that the query did not throw.
     */
    override suspend fun extractMessages(chatId: String): Result<Unit> = try {
        api.findSentMessageById(chatId)
        Success(Unit)
    } catch (e: Throwable) {
        Failure(
            e.message ?: "Extracting messages error"
        )
    }

    override suspend fun getChatMessages() = try {
        // TRUEPREDICATE matches every stored message, so an empty store yields Success with an
        // empty list.
        val messages = api.realm.query(ChatMessageDbDto::class, "TRUEPREDICATE").find()
        Success(messages.map(chatMapper::fromDbDto))
    } catch (e: Throwable) {
        Failure(
            e.message ?: "Extracting messages error"
        )
    }

    override suspend fun getSentMessages() = try {
        Success(api.listSentMessages().map(messageMapper::toSentChatMessage))
    } catch (e: Throwable) {
        Failure(
            e.message ?: "Extracting messages error"
        )
    }

    override suspend fun loadPage(
        chatId: Long,
        pageRequest: PaginationRequest
    ): Result<out PageResult<ChatMessageResponse>> = try {
        val request = PaginationMapper.toDomain(pageRequest)
        // The latest stored message id is sent along with the page request.
        val firstLoadedMessageId = api.findLatestChatMessageId()

        val response = paginationSource.fetchChatHistory(
            chatId,
            ChatHistoryApiRequest(
                request,
                firstLoadedMessageId
            )
        )
        val result = try {
            // A response that is neither SuccessResult nor ErrorResult fails the cast and ends in
            // the catch below.
            when (response) {
                is SuccessResult -> {
                    val page = response.data
                    // The page number is taken from the caller's request, while count, perPage and
                    // items come from the response.
                    Success(
                        PageResult(
                            page.count,
                            pageRequest.pageNumber,
                            page.perPage,
                            page.data.map { chatMapper.fromApiDto(it) }
                        )
                    )
                }
                else -> Failure((response as ErrorResult).errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
            }
        } catch (e: Throwable) {
            // Mapping failures are reported and replaced by a generic error message
            ktorResponseMapper.exceptionReporter.captureException(KtorResponseMapper.ResponseMapperException(e))
            e.printStackTrace()
            Failure(
                ktorResponseMapper.stringProvider.getString(5)
            )
        }

        if (result is Success) {
            val page = result.data

            // UpdatePolicy.ALL overwrites stored messages with the same primary key, so reloading
            // a page updates those rows instead of failing on duplicates.
            val dbMessages = page.items.map {
                chatMapper.toDbDto(it)
            }

            // Items are stored in response order, but the caller gets them newest first, the order of the
            // chat's list (item 0 at the bottom), which appends a page of older ones after it.
            api.realm.write { dbMessages.forEach { copyToRealm(it, UpdatePolicy.ALL) } }

            Success(
                PageResult(
                    page.totalCount,
                    page.pageNumber,
                    page.perPage,
                    page.items.sortedByDescending { it.createdAt }
                )
            )
        } else {
            result
        }
    } catch (e: Throwable) {
        // Anything thrown outside the mapping step, such as the store write, ends here. A fetched
        // page is therefore not returned if saving it fails, and a null message becomes an empty
        // string.
        Failure(
            e.message ?: ""
        )
    }

    override suspend fun sendMessage(message: SentChatMessage) = try {
        // The message is written to the store before it is sent, so a socket failure leaves the
        // stored copy in place.
        val dto = messageMapper.toSentMessageDbDto(message, false)
        api.realm.write(SentMessageDeleteFunction(dto, 1))
        val u = messageMapper.toSentMessageApiDto(message)
        val s = json.encodeToString(SentMessageApiDto.Companion.serializer(), u)
        socketService.sendMessage("chat_message", s)
        Unit
    } catch (e: Throwable) {
        // The failure is reported on errorFlow by message id instead of being thrown, and the call
        // itself still returns Unit.
        errorFlow.emit(ChatMessageError(message.message.id, -1))
    }
}
