/*
 * Collects the sending-state flow into screen state, suspending until that flow completes.
 */
package ru.telvotia.esys.android.chat

import app.chat3.ChatModule

suspend fun ChatScreenViewModel.collectSendingState() {
    ChatModule.operatorState.chatRepo
        .sendingState
        .flow
        .collect(ChatScreenViewModelOnConnectCollector(this))
}
