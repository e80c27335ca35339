/*
 * Sets deleteImageState to an Error carrying the message of the given failed result; it is the
 * failure counterpart of deleteAvatarSucceeded.
 */
package ru.telvotia.esys.android.user.profile.avatar

import data.flow.Failure
import data.flow.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun UdfReducer<ImageViewerState>.deleteAvatarFailed(
    result: Result<*>
) {
    mutex.withLock {
        val currentState = (stateFlow as MutableStateFlow<ImageViewerState>).value
        // The cast requires result to be a Failure; any other Result throws here.
        val newState = currentState.copy(
            deleteImageState = UiState.Error(
                (result as Failure).message
            )
        )

        (stateFlow as MutableStateFlow<ImageViewerState>).value = newState
    }
}
