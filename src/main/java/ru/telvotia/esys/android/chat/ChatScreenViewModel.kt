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
import data.flow.Success
import ru.telvotia.esys.android.chat.chatMessageItem.SentMessageItem
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.entity.phoneNumber.getText
import ru.telvotia.esys.android.core.utils.SystemUtils
import java.util.UUID

class ChatScreenViewModel(
    data: UdfViewModelData<ChatScreenState>
) : UdfViewModel<ChatScreenState>(data) {

    private val _scrollToEnd = MutableSharedFlow<Unit>()
    private val scrollToEnd = _scrollToEnd.asSharedFlow()

    private var initJob: Job = AppDefaults.canceledJob
    private var listenersJob: Job = AppDefaults.canceledJob
    private var loadingJob: Job = AppDefaults.canceledJob

    fun getScrollToEnd() = scrollToEnd

    /**
     * True only when the id matches the first item, which is the newest because new items are
     * prepended; false on an empty list.
     */
    fun getShowKeyboard(messageId: String) =
        state.value.messagesData.messages.firstOrNull()
            ?.let { it.id == messageId }
            ?: false

    fun onConnect() {
        Log.e("chat", "Connect called")
        val useCase = ChatModule
            .chatConnectionUseCase
            .invokeSF()
        // Init is skipped once it has succeeded; a repeated call cancels any unfinished init
        // before starting again.
        if (state.value.initInProgress !is UiState.Success) {
            initJob.cancel()
            initJob = viewModelScope.launch {
                Log.e("chat", "init called")
                val connect = ChatModule
                    .connectToChatUseCase
                    .invokeSF().first()

                val disconnect = ChatModule
                    .disconnectFromChatUseCase
                    .invokeSF().first()

                // State changes only when both use cases return Success; any other result leaves
                // state as it was.
                if (connect !is Failure && disconnect !is Failure && connect is Success && disconnect is Success) {
                    udfReducer.produce {
                        produceConnected(connect, disconnect, this@ChatScreenViewModel)
                    }
                }
            }
        }
        // Listeners are cancelled and restarted on every connect, so repeated calls never stack a
        // second set under listenersJob.
        listenersJob.cancel()
        listenersJob = viewModelScope.launch {
            launch { listenToSocket() }
            launch { listenToOperator() }
            launch { listenToMessages() }
            viewModelScope.launch { listenToErrors() }
        }
    }

    fun onDisconnect() {
        viewModelScope.launch {
            ChatModule
                .disconnectFromChatUseCase
                .invokeSF()
                .first()
        }
    }

    /**
     * Resending reuses the message and its id without calling addMessage, so the list keeps one
     * entry for it.
     */
    fun onResentMessage(message: SentChatMessage) {
        sendMessage(message)
    }

    private fun loadMore(isInit : Boolean = false): Job {
        return viewModelScope.launch {
            val result = ChatModule.getMessagesFromServerUseCase
                .invokeSF(Deps.userProfile.id, PaginationRequest(1))
                .first()
            udfReducer.produce { produceLoadMore(result, isInit) }
        }
    }

    fun onLoadMore(isInit : Boolean = false) { udfReducer.produce { produceOnLoadMore(this@ChatScreenViewModel, isInit) } }

    fun onSendText(text: String) {
        viewModelScope.launch {
            val message = SentChatMessage(
                sender = getUserSender(),
                message = TextMessageData(
                    id = UUID.randomUUID().toString(),
                    type = MessageType.TEXT,
                    text = text
                ),
                date = System.currentTimeMillis()
            )
            // The send runs in its own coroutine, so the message is added to the list without
            // waiting for the send to finish.
            sendMessage(message)
            addMessage(message)
        }
    }

    fun onSelectFile(file: Uri) {
        val mime = Deps.app.contentResolver.getType(file) ?: "*/*"

        val mediaMessage = MultimediaMessageData(
            id = UUID.randomUUID().toString(),
            type = getTypeFromMimeType(mime),
            url = file.toString(),
            realName = SystemUtils.getFileName(file),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            size = SystemUtils.getFileSize(file),
            mimeType = mime
        )

        val message = SentChatMessage(
            sender = getUserSender(),
            message = mediaMessage,
            date = System.currentTimeMillis()
        )

        // Starts at 0 and is shared by the list item and the upload, so the item can show the
        // upload's progress.
        val progress = mutableFloatStateOf(0f)

        addMessage(message, progress)

        createAttachment(file, mediaMessage, progress)
    }

    fun onDeleteMessage(message: SentChatMessage) {
        Log.e("Chat", "Delete message with id = ${message.message.id}")
        udfReducer.produce { produceDelete(message) }
    }

    private fun sendMessage(message: SentChatMessage) = viewModelScope.launch { sendMessageBody(message) }

    /**
     * Defaults to 1, so items with no upload, such as text, start complete.
     */
    private fun addMessage(
        message: SentChatMessage,
        progress: MutableState<Float> = mutableFloatStateOf(1f)
    ) {
        udfReducer.produce {
            var messages = messagesData.messages
            // A message whose id is already in the list is not added again
            if (messages.none { it.id == message.message.id }) {
                // Prepending keeps the list newest-first.
                messages = listOf(
                    SentMessageItem(message = message, date = message.date, progress = progress)
                ) + messages
            }
            copy(messagesData = MessagesData(messages, true))
        }
    }

    private fun addMessage(message: ChatMessageResponse) = viewModelScope.launch {
        udfReducer.produce { produceAddMessage(message) }
    }

    private fun getUserSender(): UserSender {
        val profile = Deps.userProfile
        return UserSender(
            id = profile.id.toString(),
            name = profile.name,
            imgUrl = profile.photo,
            null,
            phone = profile.contact?.phoneNumber?.getText(),
            email = profile.emails.firstOrNull()?.email,
            null
        )
    }

    private fun setErrorForMessage(error: ChatMessageError) {
        udfReducer.produce { produceSetError(error) }
    }

    private fun createAttachment(file: Uri, message: MultimediaMessageData, progress: MutableState<Float>) =
        viewModelScope.launch {
            createAttachmentBody(file, message, progress)
        }

    /**
     * Matches on the MIME prefix, e.g. "image/png" gives PHOTO and "application/pdf" gives
     * DOCUMENT.
     */
    private fun getTypeFromMimeType(mimeType: String): MessageType = when {
        mimeType.startsWith("image") -> MessageType.PHOTO
        mimeType.startsWith("audio") -> MessageType.AUDIO
        mimeType.startsWith("video") -> MessageType.VIDEO
        else -> MessageType.DOCUMENT
    }

}
