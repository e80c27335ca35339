/*
 * Replaces the operator state in the chat screen state with the value given at construction, doing
 * the read and write under the reducer's mutex so that concurrent updates are not lost.
 */
package ru.telvotia.esys.android.chat

import events.SendingState as OperatorState
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.udf.UdfReducer

class OperatorStateUpdate(
    private val reducer: UdfReducer<ChatScreenState>,
    private val operatorState: OperatorState
) {

    suspend fun run() {
        reducer.mutex.withLock {
            val current = reducer.stateFlow.value
            val newValue = current.copy(
                operatorState = operatorState
            )
            reducer.stateFlow.value = newValue
        }
    }

}
