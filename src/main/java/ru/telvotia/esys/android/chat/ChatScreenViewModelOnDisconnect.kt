/*
 * Disconnects the chat by running the disconnect use case.
 */
package ru.telvotia.esys.android.chat

import app.chat3.ChatModule

suspend fun ChatScreenViewModel.disconnectChat() {
    ChatModule.disconnectFromChatUseCase().execute()
}
