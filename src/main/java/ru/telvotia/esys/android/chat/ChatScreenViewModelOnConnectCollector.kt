package ru.telvotia.esys.android.chat

import events.SendingState as ChatEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Each chat event is reduced into the screen state under the reducer's mutex.
 */
class ChatScreenViewModelOnConnectCollector(
    private val model: ChatScreenViewModel,
) : FlowCollector<ChatEvent> {
    /**
     * Returns after the event is applied, so events are applied in the order received.
     */
    override suspend fun emit(value: ChatEvent) {
        val reducer = model.udfReducer
        // Each event is folded into the current state under the reducer's lock.
        withContext(Dispatchers.Default) {
            reducer.mutex.withLock {
                val stateFlow = reducer.stateFlow
                stateFlow.emit(onConnectEvent(reducer.stateFlow.value, value))
            }
        }
    }
}

/** The screen state with the operator's typing state of this event. */
private fun onConnectEvent(state: ChatScreenState, event: ChatEvent) = state.copy(operatorState = event)
