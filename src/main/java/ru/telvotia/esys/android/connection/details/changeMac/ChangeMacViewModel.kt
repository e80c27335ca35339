/*
 * Drives a MAC-address change for one connection. onChangeMac switches the state to Loading and
 * starts a background request, and the mapped response later replaces that state. On success it
 * waits a fixed delay, then re-runs the connection-details use case for connectionId before
 * publishing the result. onResetChangeMacState returns the state to NotRequested so a new attempt
 * can start.
 */
package ru.telvotia.esys.android.connection.details.changeMac

import androidx.lifecycle.viewModelScope
import connection.detail.di.ConnectionDetailsDi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.City
import app.network.module.NetworkModule as NetworkAddressDi
import app.network.ChangeMacRequest
import data.flow.Success
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.toUiState

class ChangeMacViewModel(
    private val connectionId: Long,
    val login: String,
    val ip: String,
    val city: City,
    data: UdfViewModelData<UiState<Unit>>
) : UdfViewModel<UiState<Unit>>(data) {

    fun onChangeMac(newMac: String) {
        produce {
            // A call while a request is already in flight keeps the current state and starts no
            // second request, so repeated taps during Loading are ignored.
            if (!isLoading()) {
                changeMacAsync(newMac)
                UiState.Loading()
            } else this
        }
    }

    fun onResetChangeMacState() {
        udfReducer.produce {
            UiState.NotRequested()
        }
    }

    private fun changeMacAsync(newMac: String) = viewModelScope.launch(Dispatchers.Default) {
        val request = ChangeMacRequest(
            login,
            ip,
            city,
            newMac
        )
        val response = NetworkAddressDi.networkAddressFetcher(request).execute()

        if (response is Success<*>) {
            // Only a successful response waits for the delay and triggers the details refresh; a
            // failed response skips both and is published at once.
            delay(AppConstants.UI_DELAY_VERY_LONG)
            // Refresh the connection details after a successful change
            ConnectionDetailsDi.getConnectionDetailsByIdUseCase(
                connectionId = connectionId
            ).execute()
        }

        // Both success and failure reach this step, so the Loading state set in onChangeMac is
        // replaced by the response mapped to a UiState.
        produceAsync {
            response.toUiState()
        }
    }

}
