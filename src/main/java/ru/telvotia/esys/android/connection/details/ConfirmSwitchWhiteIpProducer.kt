/*
 * Turns a confirmed white IP switch into network calls: under the reducer's mutex it reads the
 * current state, starts the enable or disable request for the pending IP on the view model, and
 * emits a copy with those request states set to loading.
 */
package ru.telvotia.esys.android.connection.details

import app.network.IpRequest
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.udf.UdfReducer

// Starts the pending enable/disable request for the white IP and marks it as loading.
internal suspend fun confirmSwitchWhiteIp(reducer: UdfReducer<ConnectionDetailsState>, viewModel: ConnectionDetailsViewModel) = reducer.mutex.withLock {
    val stateFlow = reducer.stateFlow
    stateFlow.emit(with(reducer.stateFlow.value as ConnectionDetailsState) {
        // With no pending IP, no request starts and an unchanged copy is emitted.
        if (switchingWhiteIp == null) {
            copy()
        } else {
            val ipRequest = IpRequest(
                connection.login,
                switchingWhiteIp,
                connection.id
            )
            if (enableWhiteIpState != null) {
                viewModel.enableWhiteIpAsync(connection.id, ipRequest)
            }
            if (disableWhiteIpState != null) {
                viewModel.disableWhiteIpAsync(connection.id, ipRequest)
            }
            copy(
                enableWhiteIpState = enableWhiteIpState?.toLoading(),
                disableWhiteIpState = disableWhiteIpState?.toLoading()
            )
        }
    })
}
