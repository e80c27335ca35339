/*
 * Runs the chat connect use case with the current user's id.
 */
package ru.telvotia.esys.android.chat

import app.chat3.ChatModule
import ru.telvotia.esys.android.core.Deps

suspend fun ChatScreenViewModel.connectChat() {
    ChatModule.connectToChatUseCase(Deps.userProfile.userId).execute()
}
