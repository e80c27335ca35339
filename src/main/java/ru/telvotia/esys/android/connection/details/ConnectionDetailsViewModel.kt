/*
 * Drives a screen that shows one connection's details and lets the user switch a white IP on or
 * off or delete an IP. Each action runs as a reducer passed to produce, which returns the next
 * ConnectionDetailsState. Slow work is launched in viewModelScope and writes its outcome back
 * later through sendPartState. IP actions take two steps: onSwitchWhiteIp or onDeleteIp records
 * the pending IP and a NotRequested state, which makes the dialog show. The matching confirm call
 * then sends the request, and it does nothing while no IP is pending. Compose State values derived
 * from the state feed the screen's dialogs.
 */
package ru.telvotia.esys.android.connection.details

import androidx.lifecycle.viewModelScope
import connection.detail.di.ConnectionDetailsDi
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import app.network.module.NetworkModule as NetworkDi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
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
     * Holds the latest details load. Every new load cancels it first, so a load for an older
     * connection id is stopped before the next one starts. It starts as an already cancelled job,
     * so the first cancel() has something to act on.
     */
    internal var updateJob: Job = AppDefaults.canceledJob

    override fun onInitProducers() {
        // Loads once right away; later account updates are merged into the state by InitProducersCollector.
        onUpdateConnectionDetails()
        // Collection runs on Dispatchers.Default and lasts as long as viewModelScope.
        viewModelScope.launch(Dispatchers.Default) {
            (ConnectionDetailsDi.observeConnectionDetailsUseCase.state.sharedFlow as SharedFlow<ServiceAccount>).collect(
                InitProducersCollector(this@ConnectionDetailsViewModel)
            )
        }
    }

    fun onUpdateConnectionDetails() {
        produce {
            // The load is launched inside the reducer, before the Loading state below is returned.
            updateJob.cancel()
            updateJob = updateUserConnectionDetailsAsync(connection.id)
            copy(detailsState = detailsState.toLoading())
        }
    }

    fun onSwitchWhiteIp(ip: String, enable: Boolean) {
        produce {
            // Only one of the two fields is non-null, and that marks the direction. For example,
            // enable = false gives disableWhiteIpState = NotRequested and enableWhiteIpState =
            // null. onConfirmSwitchWhiteIp reads this choice later.
            sendPartState { copy(switchingWhiteIp = ip, enableWhiteIpState = if (enable) UiState.NotRequested() else null, disableWhiteIpState = if (enable) null else UiState.NotRequested()) }
        }
    }

    fun onConfirmSwitchWhiteIp() {
        produce {
            val state = this
            // Without a pending IP, the state is returned unchanged and no request is sent.
            val ip = state.switchingWhiteIp ?: return@produce this
            val request = IpRequest(
                state.connection.login,
                ip,
                state.connection.id
            )
            // Inside produce, this resolves to the extension overload, which only applies the
            // reducer. The ?. calls leave the null field null, so only the chosen direction shows
            // Loading.
            val newState = sendPartState { copy(enableWhiteIpState = enableWhiteIpState?.toLoading(), disableWhiteIpState = disableWhiteIpState?.toLoading()) }
            // The direction comes from the state before the Loading change: a non-null enable
            // field means enable, and otherwise disable.
            if (state.enableWhiteIpState != null) {
                enableWhiteIpAsync(state.connection.id, request)
            } else {
                disableWhiteIpAsync(state.connection.id, request)
            }
            newState
        }
    }

    fun onSetNewConnection(newConnectionId: Long) {
        produce {
            // Replaces the whole state, so any pending switch or delete for the old connection is
            // dropped before the new id is loaded.
            val newState = sendPartState { ConnectionDetailsState(newConnectionId) }
            updateJob.cancel()
            updateJob = updateUserConnectionDetailsAsync(newConnectionId)
            newState
        }
    }

    fun onDeleteIp(ip: String) {
        produce {
            sendPartState { copy(deletingIp = ip, deletingIpState = UiState.NotRequested()) }
        }
    }

    fun onConfirmDeleteIp() {
        produce {
            val state = this
            val ip = state.deletingIp ?: return@produce this
            // Once the state leaves NotRequested, isDeleteIpDialogVisible turns false.
            val newState = sendPartState { copy(deletingIpState = UiState.Loading()) }
            deleteIpAsync(
                connectionId = state.connection.id,
                request = IpRequest(
                    state.connection.login,
                    ip,
                    state.connection.id
                )
            )
            newState
        }
    }

    fun onResetChangeWhiteIpState() {
        produce {
            sendPartState { copy(switchingWhiteIp = null, enableWhiteIpState = null, disableWhiteIpState = null) }
        }
    }

    fun onResetDeleteIpState() {
        produce {
            sendPartState { copy(deletingIp = null, deletingIpState = null) }
        }
    }

    // region <<<< ACTIONS >>>>

    internal fun updateUserConnectionDetailsAsync(connectionId: Long): Job =
        viewModelScope.launch(Dispatchers.Default) {
            // Maps the account result to a details sub-state. A Failure keeps its message and maps
            // its optional data. Any other Result type throws inside this coroutine.
            val status = when (val result = getUserConnectionDetails(connectionId)) {
                is Success<*> -> Success(ConnectionDetailsState.subStateOf(result.data as ServiceAccount))
                is Failure<*> -> Failure(
                    result.message,
                    (result.data as ServiceAccount?)?.let { ConnectionDetailsState.subStateOf(it) }
                )
                else -> throw IllegalStateException()
            }
            // Runs after any suspension, so it goes through the member sendPartState and a fresh
            // produce call.
            sendPartState { copy(detailsState = detailsState.fromDataStatus(status)) }
        }

    /**
     * Builds the use case for this id and suspends until it returns. Callers either map the result
     * or discard it.
     */
    internal suspend fun getUserConnectionDetails(connectionId: Long): Result<out ServiceAccount> {
        val connConstructor = ConnectionDetailsDi.getConnectionDetailsByIdUseCase(connectionId)
        return connConstructor.execute()
    }

    internal fun enableWhiteIpAsync(connectionId: Long, request: IpRequest): Job =
        viewModelScope.launch {
            // No dispatcher is given here, so this job uses viewModelScope's default dispatcher,
            // unlike the loads and the delete.
            val result = NetworkDi.networkAddressSaver(request).execute()

            if (result is Failure<*>) {
                // Only the non-null direction turns into an error. switchingWhiteIp is kept, so
                // the error stays tied to the IP.
                sendPartState { copy(enableWhiteIpState = enableWhiteIpState?.toError(result.message), disableWhiteIpState = disableWhiteIpState?.toError(result.message)) }
            } else {
                // The returned Result is discarded, so detailsState does not change here.
                getUserConnectionDetails(connectionId)
                // Clearing all three fields ends the switch flow.
                sendPartState { copy(switchingWhiteIp = null, enableWhiteIpState = null, disableWhiteIpState = null) }
            }
        }

    internal fun disableWhiteIpAsync(connectionId: Long, request: IpRequest): Job =
        viewModelScope.launch {
            val result = NetworkDi.networkAddressDeleter(request).execute()

            if (result is Failure<*>) {
                sendPartState { copy(enableWhiteIpState = enableWhiteIpState?.toError(result.message), disableWhiteIpState = disableWhiteIpState?.toError(result.message)) }
            } else {
                getUserConnectionDetails(connectionId)
                sendPartState { copy(switchingWhiteIp = null, enableWhiteIpState = null, disableWhiteIpState = null) }
            }
        }

    internal fun deleteIpAsync(connectionId: Long, request: IpRequest): Job =
        viewModelScope.launch(Dispatchers.Default) {
            val connConstructor = NetworkDi.networkAddressSyncer(request)
            val result = connConstructor.execute()

            if (result is Failure<*>) {
                // On failure the pending IP is kept and the state becomes Error with the failure
                // message.
                sendPartState { copy(deletingIpState = UiState.Error(result.message)) }
            } else {
                // Waits before reloading and clearing, so Loading stays on screen at least this
                // long.
                delay(AppConstants.UI_DELAY_VERY_LONG)
                // Reload the connection details; the result itself is not used here
                getUserConnectionDetails(connectionId)
                sendPartState { copy(deletingIp = null, deletingIpState = null) }
            }
        }

    // endregion ================================================================================<<

    private fun ConnectionDetailsState.sendPartState(reducer: ConnectionDetailsState.() -> ConnectionDetailsState) = reducer()

    /**
     * Used from coroutines, where no state receiver is in scope. The call opens a new produce.
     * Inside a produce block, the extension overload is chosen instead and only applies the
     * reducer to the current state.
     */
    private fun sendPartState(reducer: ConnectionDetailsState.() -> ConnectionDetailsState) = produce { reducer() }

    // region <<<< SCREEN STATES >>>>

    /** The delete confirmation shows while a deletion is asked for and not yet sent. */
    val isDeleteIpDialogVisible: State<Boolean> = derivedStateOf { state.value.deletingIpState?.isNotRequested() == true }

    /**
     * A null field maps to NotRequested, so the screen always gets a non-null state.
     */
    val deleteWhiteIpState: State<UiState<Unit>> = derivedStateOf { state.value.deletingIpState ?: UiState.NotRequested() }

    /** The disable confirmation shows while switching off is asked for and not yet sent. */
    val isDisableWhiteIpDialogVisible: State<Boolean> = derivedStateOf(DisableWhiteIpCondition(this))

    /**
     * Reads only disableWhiteIpState, so an enable in progress shows as NotRequested here.
     */
    val changeWhiteIpState: State<UiState<String>> = derivedStateOf { state.value.disableWhiteIpState ?: UiState.NotRequested() }

    /** The answer of a white IP switched off, once it succeeded. */
    val whiteIpDeletedState: State<String?> = derivedStateOf { state.value.disableWhiteIpState?.takeIf { it.isSuccess() }?.tryExtract() }

    val isResumed: State<Boolean> = mutableStateOf(true)

    /**
     * The page count is read from the companion's pages list each time the pager asks for it.
     */
    val pagerState = PagerState { pages.size }

    /**
     * Starts another load. The job it starts cancels any earlier one, including the load from
     * onInitProducers.
     */
    fun init() = onUpdateConnectionDetails()

    fun backToPreviousPage() {
        // On page 0 the target is coerced to 0, not -1. The scroll is launched because
        // animateScrollToPage suspends.
        viewModelScope.launch { pagerState.animateScrollToPage((pagerState.currentPage - 1).coerceAtLeast(0)) }
    }

    /** A promised payment taken from this screen changes the connection: it is read again. */
    fun onPromisedPaymentResult(result: Boolean) {
        // A false result leaves the state as it is.
        if (result) onUpdateConnectionDetails()
    }

    companion object {
        /**
         * The fully qualified name reaches the package-level pages list, which this companion's
         * own pages would otherwise shadow.
         */
        val pages = ru.telvotia.esys.android.connection.details.pages.map(::Page)
    }

    // endregion ================================================================================<<
}
