/*
 * Starts at most one IP deletion: under the reducer's mutex it checks the deletion state, launches
 * the request and marks it Loading, so later confirmations skip.
 */
package ru.telvotia.esys.android.connection.details

import kotlinx.coroutines.sync.withLock
import app.network.IpRequest
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun ConnectionDetailsViewModel.confirmDeleteIp(reducer: UdfReducer<ConnectionDetailsState>
) {
    reducer.mutex.withLock {
        val stateFlow = reducer.stateFlow
        var currentState = reducer.stateFlow.value as ConnectionDetailsState

        // A deletion is started only when none has been requested yet
        if (currentState.deletingIpState is UiState.NotRequested) {
            val paymentAccount = currentState.connection.id
            val paymentId = currentState.connection.login
            val contractId = currentState.connection.id
            // deletingIp must be set before confirming; null throws here.
            val ipAddress = currentState.deletingIp!!

            deleteIpAsync(paymentAccount, IpRequest(paymentId, ipAddress, contractId))
            currentState = currentState.copy(deletingIpState = UiState.Loading())
        }

        // Written back even when nothing changed.
        stateFlow.value = currentState
    }
}
