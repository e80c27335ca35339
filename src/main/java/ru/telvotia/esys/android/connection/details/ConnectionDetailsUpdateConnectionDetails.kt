/*
 * Reloads the current connection under the reducer mutex, replacing the running update job and
 * marking the details state as loading while other fields stay as they were.
 */
package ru.telvotia.esys.android.connection.details

import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun UdfReducer<ConnectionDetailsState>.updateConnectionDetails(
    model: ConnectionDetailsViewModel,
) {
    mutex.withLock {
        val prevState = stateFlow.value.let {
            model.updateJob.cancel()
            model.updateJob = model.updateUserConnectionDetailsAsync(it.connection.id)
            it.copy(detailsState = it.detailsState.toLoading())
        }
        stateFlow.value = prevState
    }
}
