/*
 * Holds the chat screen's whole display state: messages, socket and operator status, a picked
 * file, and loading progress.
 */
package ru.telvotia.esys.android.chat

import android.net.Uri
import events.SendingState as OperatorState
import socket.SocketState
import ru.telvotia.esys.android.common.entity.wrapper.UiState

/**
 * Every field has a default, so ChatScreenState() is the initial, nothing-requested-yet state.
 */
data class ChatScreenState(
    val messagesData: MessagesData = MessagesData(),
    val socketState: SocketState = SocketState.WAITING,
    val operatorState: OperatorState = OperatorState.IDLE,
    val pickedFile: Uri? = null,
    val loadingMessagesState: UiState<Unit> = UiState.NotRequested(),
    val initInProgress: UiState<Unit> = UiState.NotRequested(),
)
