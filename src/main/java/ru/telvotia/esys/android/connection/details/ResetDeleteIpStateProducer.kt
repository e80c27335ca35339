/*
 * Under the reducer's mutex, clears the pending white IP and the delete state, letting deleteIp
 * accept a new IP again.
 */
package ru.telvotia.esys.android.connection.details

import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun resetDeleteIpState(reducer: UdfReducer<ConnectionDetailsState>) = reducer.mutex.withLock {
    val stateFlow = reducer.stateFlow
    stateFlow.emit(
        (reducer.stateFlow.value as ConnectionDetailsState).copy(
            switchingWhiteIp = null,
            deletingIpState = null
        )
    )
}
