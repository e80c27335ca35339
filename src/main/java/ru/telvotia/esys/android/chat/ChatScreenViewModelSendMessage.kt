/*
 * Sends a chat message by running the send use case.
 */
package ru.telvotia.esys.android.chat

import app.chat3.ChatModule
import app.chat.message.SentChatMessage

suspend fun sendChatMessage(message: SentChatMessage) {
    ChatModule.sendMessageUseCase(message).execute()
}
