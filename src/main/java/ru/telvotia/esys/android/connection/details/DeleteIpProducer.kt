/*
 * Under the reducer's mutex, records the IP chosen for deletion with a NotRequested delete state.
 */
package ru.telvotia.esys.android.connection.details

import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun deleteIp(
    reducer: UdfReducer<ConnectionDetailsState>,
    ip: String,
) = reducer.mutex.withLock {
    val stateFlow = reducer.stateFlow
    stateFlow.emit(with(reducer.stateFlow.value as ConnectionDetailsState) {
        if (deletingIpState == null) {
            copy(
                deletingIp = ip,
                deletingIpState = UiState.NotRequested()
            )
        } else {
            // Until resetDeleteIpState clears deletingIpState, later calls keep the current state,
            // so the first chosen IP stays.
            this
        }
    })
}
