/*
 * Drives the chat screen by holding ChatScreenState and changing it through the udfReducer
 * helpers. On connect it loads stored and unsent messages until initialisation has succeeded, then
 * starts four listener coroutines under one parent job. Sent text and picked files are put at the
 * head of the message list at once, while sending and uploading run in their own coroutines in
 * viewModelScope. Loading more, deleting messages and message errors are passed to suspend helpers
 * that take the reducer.
 */
package ru.telvotia.esys.android.chat

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.lifecycle.viewModelScope
import chat.MessageType
import chat.UserSender
import app.message.MultimediaMessageData
import app.message.TextMessageData
import app.chat3.ChatModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.chat.message.ChatMessageError
import app.chat.message.ChatMessageResponse
import app.chat.message.SentChatMessage
import app.model.PaginationRequest
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import ru.telvotia.esys.android.chat.chatMessageItem.SentMessageItem
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.entity.phoneNumber.text
import ru.telvotia.esys.android.core.utils.SystemUtils
import java.util.UUID

class ChatScreenViewModel(
    data: UdfViewModelData<ChatScreenState>
) : UdfViewModel<ChatScreenState>(data) {

    /**
     * This flow uses the default settings with no replay, so a collector only receives events
     * emitted after it subscribes.
     */
    private val _scrollToEnd = MutableSharedFlow<Unit>()
    private val scrollToEnd = _scrollToEnd.asSharedFlow()

    /**
     * Each job starts as AppDefaults.canceledJob rather than null, so cancel() can be called
     * before the first launch without a null check.
     */
    private var initJob: Job = AppDefaults.canceledJob
    private var listenersJob: Job = AppDefaults.canceledJob
    internal var loadingJob: Job = AppDefaults.canceledJob

    fun getScrollToEnd() = scrollToEnd

    /**
     * The list is newest-first because addMessage prepends, so this is true only when messageId
     * belongs to the newest message. An empty list gives false.
     */
    fun getShowKeyboard(messageId: String) =
        state.value.messagesData.messages.firstOrNull()
            ?.let { it.id == messageId }
            ?: false

    fun onConnect() {
        Log.e("chat", "Connect called")
        val useCase = ChatModule
            .chatConnectionUseCase
            .invoke()
        // Once initInProgress is UiState.Success, reconnecting skips reloading. Otherwise any init
        // still running is cancelled so two loads never overlap.
        if (state.value.initInProgress !is UiState.Success) {
            initJob.cancel()
            initJob = viewModelScope.launch {
                Log.e("chat", "init called")
                val connect = ChatModule
                    .getMessagesUseCase
                    .invoke().execute()

                val disconnect = ChatModule
                    .getUnsentMessagesUseCase
                    .invoke().execute()

                // State is produced only when both results are Success. Any other result leaves
                // the message list unchanged.
                if (connect !is Failure && disconnect !is Failure && connect is Success && disconnect is Success) {
                    run {
                        produceConnected(connect, disconnect, this@ChatScreenViewModel)
                    }
                }
            }
        }
        // Listeners are restarted on every connect. Cancelling the parent job cancels all four
        // child collectors together.
        listenersJob.cancel()
        listenersJob = viewModelScope.launch {
            launch { listenToSocket() }
            launch { listenToOperator() }
            launch { listenToMessages() }
            launch { listenToErrors() }
        }
    }

    fun onDisconnect() {
        viewModelScope.launch {
            ChatModule
                .disconnectFromChatUseCase
                .invoke()
                .execute()
        }
    }

    fun onResentMessage(message: SentChatMessage) {
        sendMessage(message)
    }

    /**
     * Requests PaginationRequest(1) for the current user and hands the result and isInit to
     * applyLoadMore. The Job is returned so callers such as loadMoreLocked can track it through
     * loadingJob.
     */
    internal fun loadMore(isInit : Boolean = false): Job {
        return viewModelScope.launch {
            val result = ChatModule.getMessagesFromServerUseCase
                .invoke(Deps.userProfile.userId, PaginationRequest(1))
                .execute()
            udfReducer.applyLoadMore(result, isInit)
        }
    }

    fun onLoadMore(isInit : Boolean = false) { viewModelScope.launch { loadMoreLocked(udfReducer, isInit) } }

    fun onSendText(text: String) {
        viewModelScope.launch {
            val message = SentChatMessage(
                getUserSender(),
                TextMessageData(
                    UUID.randomUUID().toString(),
                    MessageType.TEXT,
                    text
                ),
                System.currentTimeMillis()
            )
            // sendMessage launches its own coroutine, so the message is prepended right away
            // without waiting for the send to finish.
            sendMessage(message)
            addMessage(message)
        }
    }

    fun onSelectFile(file: Uri) {
        val mime = Deps.app.contentResolver.getType(file) ?: "*/*"

        val mediaMessage = MultimediaMessageData(
            UUID.randomUUID().toString(),
            getTypeFromMimeType(mime),
            file.toString(),
            SystemUtils.getFileName(file),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            SystemUtils.getFileSize(file),
            mime
        )

        val message = SentChatMessage(
            getUserSender(),
            mediaMessage,
            System.currentTimeMillis()
        )

        // The same progress state goes to the list item and to the upload, so the item shows
        // upload progress starting from 0.
        val progress = mutableFloatStateOf(0f)

        addMessage(message, progress)

        createAttachment(file, mediaMessage, progress)
    }

    fun onDeleteMessage(message: SentChatMessage) {
        Log.e("Chat", "Delete message with id = ${message.message.id}")
        viewModelScope.launch { deleteMessage(udfReducer, message) }
    }

    internal fun sendMessage(message: SentChatMessage) = viewModelScope.launch { sendChatMessage(message) }

    /**
     * The default progress of 1f marks messages such as text, which have nothing to upload.
     */
    private fun addMessage(
        message: SentChatMessage,
        progress: androidx.compose.runtime.MutableFloatState = mutableFloatStateOf(1f)
    ) {
        produce {
            var messages = messagesData.messages
            // A message whose id is already in the list is not added again
            if (messages.none { it.id == message.message.id }) {
                // Prepending keeps the newest message first, which getShowKeyboard relies on.
                messages = listOf(
                    SentMessageItem(message = message, date = message.date, progress = progress)
                ) + messages
            }
            copy(messagesData = MessagesData(messages, true))
        }
    }

    private fun addMessage(message: ChatMessageResponse) = viewModelScope.launch {
        udfReducer.addMessageState(message)
    }

    /**
     * The sender is rebuilt from Deps.userProfile on each call. Phone and email may be null, and
     * only the first email is used.
     */
    internal fun getUserSender(): UserSender {
        val profile = Deps.userProfile
        return UserSender(
            profile.id.toString(),
            profile.name,
            profile.avatar,
            null,
            profile.mainPhone?.phoneNumber?.text,
            profile.emails.firstOrNull()?.email,
            null
        )
    }

    private fun setErrorForMessage(error: ChatMessageError) {
        viewModelScope.launch { udfReducer.setErrorForMessage(error) }
    }

    private fun createAttachment(file: Uri, message: MultimediaMessageData, progress: MutableState<Float>) =
        viewModelScope.launch {
            uploadAttachment(file, message, progress)
        }

    /**
     * The match is on the MIME prefix only. For example, "image/png" gives PHOTO, "video/mp4"
     * gives VIDEO, and "application/pdf" gives DOCUMENT.
     */
    private fun getTypeFromMimeType(mimeType: String): MessageType = when {
        mimeType.startsWith("image") -> MessageType.PHOTO
        mimeType.startsWith("audio") -> MessageType.AUDIO
        mimeType.startsWith("video") -> MessageType.VIDEO
        else -> MessageType.DOCUMENT
    }

    /**
     * The casts rely on getMessagesUseCase returning ChatMessageResponse lists and
     * getUnsentMessagesUseCase returning SentChatMessage lists. Because of erasure, a wrong
     * element type would only fail later, when the elements are read.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun produceConnected(messages: Result<*>, unsent: Result<*>, model: ChatScreenViewModel) =
        MessagesProducer(udfReducer, messages as Result<List<ChatMessageResponse>>, unsent as Result<List<SentChatMessage>>, model).run()

    /**
     * Runs until listenersJob is cancelled, like the other three collectors started in onConnect.
     */
    private suspend fun listenToSocket() = SocketStateCollector(this).run()

    private suspend fun listenToOperator() = collectSendingState()

    private suspend fun listenToMessages() = connectChat()

    private suspend fun listenToErrors() = ErrorStateCollector(this).run()
}
