/*
 * Points the details state at another connection under the reducer mutex; the same id leaves the
 * current state untouched.
 */
package ru.telvotia.esys.android.connection.details

import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun UdfReducer<ConnectionDetailsState>.setNewConnection(
    newConnectionId: Long,
    model: ConnectionDetailsViewModel,
) {
    mutex.withLock {
        val prevState = stateFlow.value.let {
            if (newConnectionId == it.connection.id) {
                it
            } else {
                // The old job is cancelled and replaced, so updateJob tracks the load for the
                // newest id.
                model.updateJob.cancel()
                model.updateJob = model.updateUserConnectionDetailsAsync(newConnectionId)
                ConnectionDetailsState(newConnectionId)
            }
        }
        stateFlow.value = prevState
    }
}
