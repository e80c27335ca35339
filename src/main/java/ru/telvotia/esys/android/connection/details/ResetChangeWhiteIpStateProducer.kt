/*
 * Clears both white IP request states under the reducer's mutex, so a later confirmSwitchWhiteIp
 * starts no request until one is set again.
 */
package ru.telvotia.esys.android.connection.details

import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun resetChangeWhiteIpState(reducer: UdfReducer<ConnectionDetailsState>) = reducer.mutex.withLock {
    val stateFlow = reducer.stateFlow
    stateFlow.emit(
        (reducer.stateFlow.value as ConnectionDetailsState).copy(
            enableWhiteIpState = null,
            disableWhiteIpState = null,
        )
    )
}
