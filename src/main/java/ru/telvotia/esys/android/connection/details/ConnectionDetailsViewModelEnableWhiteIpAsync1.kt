/*
 * Adds a white IP through the network saver and, unless the call failed, waits and reloads the
 * connection; the result is then published as the enable state.
 */
package ru.telvotia.esys.android.connection.details

import app.network.module.NetworkModule
import kotlinx.coroutines.delay
import app.network.IpRequest
import data.flow.Failure
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.core.utils.toUiState

internal suspend fun ConnectionDetailsViewModel.enableWhiteIp(
    request: IpRequest,
    connectionId: Long
) {
    val result = NetworkModule.networkAddressSaver(
        request
    ).execute()

    // The connection details are reloaded only after a successful change
    if (result !is Failure<*>) {
        delay(AppConstants.UI_DELAY_VERY_LONG)
        getUserConnectionDetails(connectionId)
    }

    // The state is set after the delay and reload, and is set even when the request failed.
    produce {
        copy(enableWhiteIpState = result.toUiState())
    }
}
