/*
 * Collects the repository's socket-state flow and copies each value into the chat screen state, on
 * the Default dispatcher and under the reducer's mutex.
 */
package ru.telvotia.esys.android.chat

import app.chat3.ChatModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock

class SocketStateCollector(
    private val model: ChatScreenViewModel
) {

    suspend fun run() {
        val socketState = ChatModule
            .updateSocketState
            .chatRepo
            .socketState

        socketState.collect { value ->
            withContext(Dispatchers.Default) {
                model.udfReducer.mutex.withLock {
                    val current = model.udfReducer.stateFlow.value
                    val newValue = current.copy(
                        socketState = value as socket.SocketState
                    )
                    model.udfReducer.stateFlow.value = newValue
                }
            }
        }
    }

}
