package ru.telvotia.esys.android.connection.details

import androidx.lifecycle.viewModelScope
import connection.detail.di.ConnectionDetailsDi
import data.flow.Failure
import data.Result
import data.flow.Success
import di.NetworkDi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.IpRequest
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.fromDataStatus
import service.ServiceAccount

class ConnectionDetailsViewModel(
    data: UdfViewModelData<ConnectionDetailsState>
) : UdfViewModel<ConnectionDetailsState>(data = data) {
    /**
     * Starts as an already cancelled job, so the first cancel() in a refresh is a no-op and every
     * later refresh cancels the previous load.
     */
    private var updateJob: Job = AppDefaults.canceledJob

    override fun onInitProducers() {
        // Loads once right away; each later emission from the observer triggers a full reload.
        onUpdateConnectionDetails()
        viewModelScope.launch(Dispatchers.Default) {
            ConnectionDetailsDi.observeConnectionDetailsUseCase.state.sharedFlow.collect {
                onUpdateConnectionDetails()
            }
        }
    }

    fun onUpdateConnectionDetails() {
        produce {
            updateJob.cancel()
            updateJob = updateUserConnectionDetailsAsync(getState().connId)
        }
    }

    fun onSwitchWhiteIp(ip: String, enable: Boolean) {
        produce {
            sendPartState { copy(whiteIpToSwitch = ip, enableWhiteIp = enable) }
        }
    }

    fun onConfirmSwitchWhiteIp() {
        produce {
            val state = getState()
            // Confirming with no pending IP does nothing and leaves the state as it is.
            val ip = state.whiteIpToSwitch ?: return@produce
            val request = IpRequest(
                connectionId = state.connId,
                ip = ip,
                enabled = state.enableWhiteIp
            )
            // Loading is set before the request starts, so the UI shows progress for the whole
            // call.
            sendPartState { copy(changeWhiteIpState = UiState.Loading) }
            if (state.enableWhiteIp) {
                enableWhiteIpAsync(state.connId, request)
            } else {
                disableWhiteIpAsync(state.connId, request)
            }
        }
    }

    fun onSetNewConnection(newConnectionId: Long) {
        produce {
            // connId is set first, so later refreshes and IP requests target the new connection.
            sendPartState { copy(connId = newConnectionId) }
            updateJob.cancel()
            // Cancelling the old load keeps a late result for the previous connection from
            // overwriting detailsState after the switch.
            updateJob = updateUserConnectionDetailsAsync(newConnectionId)
        }
    }

    fun onDeleteIp(ip: String) {
        produce {
            sendPartState { copy(ipToDelete = ip) }
        }
    }

    fun onConfirmDeleteIp() {
        produce {
            val state = getState()
            val ip = state.ipToDelete ?: return@produce
            sendPartState { copy(deleteIpState = UiState.Loading) }
            // The delete request always sends enabled = true, whatever the IP's current state.
            deleteIpAsync(
                connectionId = state.connId,
                request = IpRequest(
                    connectionId = state.connId,
                    ip = ip,
                    enabled = true
                )
            )
        }
    }

    fun onResetChangeWhiteIpState() {
        produce {
            sendPartState { copy(whiteIpToSwitch = null, changeWhiteIpState = null) }
        }
    }

    fun onResetDeleteIpState() {
        produce {
            sendPartState { copy(ipToDelete = null, deleteIpState = null) }
        }
    }

    // region <<<< ACTIONS >>>>

    private fun updateUserConnectionDetailsAsync(connectionId: Long): Job =
        viewModelScope.launch(Dispatchers.Default) {
            // On failure, any partial data is still mapped to the sub-state and passed along with
            // the message.
            val status = when (val result = getUserConnectionDetails(connectionId)) {
                is Success -> Success(ConnectionDetailsState.subStateOf(result.data))
                is Failure -> Failure(
                    result.message,
                    result.data?.let { ConnectionDetailsState.subStateOf(it) }
                )
            }
            sendPartState { copy(detailsState = detailsState.fromDataStatus(status)) }
        }

    private suspend fun getUserConnectionDetails(connectionId: Long): Result<ServiceAccount> {
        val connConstructor = ConnectionDetailsDi.connectionDetailsRepository.getUserConnectionDetails(connectionId)
        return connConstructor.execute()
    }

    private fun enableWhiteIpAsync(connectionId: Long, request: IpRequest): Job =
        viewModelScope.launch {
            val result = NetworkDi.networkAddressSyncer.enableWhiteIp(request).execute()

            // On failure, whiteIpToSwitch is kept, so confirming again resends the same switch.
            if (result is Failure) {
                sendPartState { copy(changeWhiteIpState = UiState.Error(result.message)) }
            } else {
                getUserConnectionDetails(connectionId)
                // On success, the pending IP and request state are cleared, as in
                // onResetChangeWhiteIpState.
                sendPartState { copy(whiteIpToSwitch = null, changeWhiteIpState = null) }
            }
        }

    private fun disableWhiteIpAsync(connectionId: Long, request: IpRequest): Job =
        viewModelScope.launch {
            val result = NetworkDi.networkAddressSyncer.disableWhiteIp(request).execute()

            if (result is Failure) {
                sendPartState { copy(changeWhiteIpState = UiState.Error(result.message)) }
            } else {
                getUserConnectionDetails(connectionId)
                sendPartState { copy(whiteIpToSwitch = null, changeWhiteIpState = null) }
            }
        }

    private fun deleteIpAsync(connectionId: Long, request: IpRequest): Job =
        viewModelScope.launch(Dispatchers.Default) {
            val connConstructor = NetworkDi.networkAddressSyncer.deleteIp(request)
            val result = connConstructor.execute()

            if (result is Failure) {
                sendPartState { copy(deleteIpState = UiState.Error(result.message)) }
            } else {
                // After a successful delete, deleteIpState stays Loading for UI_DELAY_VERY_LONG
                // before the reload and reset.
                delay(AppConstants.UI_DELAY_VERY_LONG)
                // Reload the connection details; the result itself is not used here
                getUserConnectionDetails(connectionId)
                sendPartState { copy(ipToDelete = null, deleteIpState = null) }
            }
        }

    // endregion ================================================================================<<
}
