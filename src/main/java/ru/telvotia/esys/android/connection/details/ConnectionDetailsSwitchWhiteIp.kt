/*
 * Records a request to turn a white IP on or off under the reducer mutex, resetting the matching
 * request state to NotRequested and remembering the IP.
 */
package ru.telvotia.esys.android.connection.details

import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun UdfReducer<ConnectionDetailsState>.switchWhiteIp(
    enable: Boolean,
    ip: String,
) {
    mutex.withLock {
        val prevState = stateFlow.value.let {
            // Leave the state unchanged while a request of the same kind is still loading
            if (enable && it.enableWhiteIpState?.isLoading() != true || (enable || it.disableWhiteIpState?.isLoading() == true).not()) {
                if (enable) {
                    it.copy(
                        enableWhiteIpState = UiState.NotRequested(),
                        switchingWhiteIp = ip,
                    )
                } else {
                    it.copy(
                        disableWhiteIpState = UiState.NotRequested(),
                        switchingWhiteIp = ip,
                    )
                }
            } else it
        }
        stateFlow.value = prevState
    }
}
