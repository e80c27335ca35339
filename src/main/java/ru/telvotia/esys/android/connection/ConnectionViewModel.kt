/*
 * Loads the user's connections on a background thread and writes them into the shared
 * ConnectionState. The initial load starts from onInitProducers, and a refresh replaces the
 * running load with one that passes isUpdate = true. When allIncluded is set, an extra "all
 * connections" entry is added to the loaded list. Every state change happens under the reducer's
 * mutex, so each write reads and copies the latest state.
 */
package ru.telvotia.esys.android.connection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.fromDataStatus
import data.flow.Success
import data.flow.Failure
import app.account.di.AccountModule

class ConnectionViewModel constructor(
    private val allIncluded: Boolean,
    data: UdfViewModelData<ConnectionState>
) : UdfViewModel<ConnectionState>(
    data = data
) {

    /**
     * Starts as a cancelled job, so a refresh that comes before onInitProducers can still call
     * cancel() on it.
     */
    private var connectionJob: Job = AppDefaults.canceledJob

    override fun onInitProducers() {
        connectionJob = getUserConnectionsAsync()
    }

    private fun getUserConnectionsAsync(
        isUpdate: Boolean = false
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        val status = AccountModule.getConnectionsFromAccountsUseCase(isUpdate, null).execute()
        val accounts = when (status) {
            is Success<*> -> Success((status.data as List<Any>).let {
                // The extra entry goes at the end of the list: two accounts give three items.
                if (allIncluded) it + listOf(AllConnectionsAdapterDelegate.Item)
                else it
            })
            is Failure<*> -> Failure(
                status.message,
                (status.data as List<Any>?).let {
                    // A failure with no data keeps null data and gets no extra entry.
                    if (allIncluded) it?.plus(listOf(AllConnectionsAdapterDelegate.Item))
                    else it
                }
            )
            else -> throw IllegalStateException()
        }

        // State updates are serialized through the reducer's mutex.
        val reducer = udfReducer
        reducer.mutex.withLock {
            val stateFlow = reducer.stateFlow
            val value = reducer.stateFlow.value
            stateFlow.emit(value.copy(connections = value.connections.fromDataStatus(accounts)))
        }
    }

    fun onUpdateUserConnections() {
        val reducer = udfReducer
        reducer.coroutineScope.launch(Dispatchers.IO) {
            reducer.mutex.withLock {
                val stateFlow = reducer.stateFlow
                val value = reducer.stateFlow.value
                // Cancelling the old load stops it from overwriting the refreshed result later.
                connectionJob.cancel()
                connectionJob = getUserConnectionsAsync(isUpdate = true)
                // The new load needs this lock to emit its result. Its result therefore always
                // follows this loading state.
                stateFlow.emit(value.copy(connections = value.connections.toLoading()))
            }
        }
    }

    fun onResetUserConnectionState() {
        val reducer = udfReducer
        reducer.coroutineScope.launch(Dispatchers.IO) {
            reducer.mutex.withLock {
                val stateFlow = reducer.stateFlow
                val value = reducer.stateFlow.value
                stateFlow.emit(value.copy(connections = value.connections.tryCastToSuccess()))
            }
        }
    }
}
