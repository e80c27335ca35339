/*
 * Collects ServiceAccount updates into the connection details screen: each emitted account is
 * merged into the shown connection and its details sub-state through the view model's reducer.
 */
package ru.telvotia.esys.android.connection.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import service.ServiceAccount

internal class InitProducersCollector(
    private val viewModel: ConnectionDetailsViewModel
): FlowCollector<ServiceAccount> {

    /**
     * Holding the mutex keeps the read of stateFlow.value and the emit atomic with respect to the
     * other producers that lock the same reducer.
     */
    override suspend fun emit(value: ServiceAccount) {
        val reducer = viewModel.udfReducer
        reducer.mutex.withLock {
            val stateFlow = reducer.stateFlow
            // Applies the update only to the shown connection and only while details are not loading.
            stateFlow.emit(with(reducer.stateFlow.value as ConnectionDetailsState) {
                if (value.accountId == connection.id && !detailsState.isLoading()) {
                    copy(
                        connection = value.toAccount(connection),
                        detailsState = detailsState.setData(
                            ConnectionDetailsState.subStateOf(value)
                        )
                    )
                } else {
                    this
                }
            })
        }
    }
}
