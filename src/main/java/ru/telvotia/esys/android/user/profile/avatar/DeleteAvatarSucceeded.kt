/*
 * Sets deleteImageState to Success carrying Unit, marking avatar deletion as finished; no data
 * comes back with it, so the state only reports completion.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun UdfReducer<ImageViewerState>.deleteAvatarSucceeded() {
    mutex.withLock {
        val currentState = (stateFlow as MutableStateFlow<ImageViewerState>).value
        // Other fields, such as dpSize, are carried over by copy.
        val newState = currentState.copy(
            deleteImageState = UiState.Success(Unit)
        )

        (stateFlow as MutableStateFlow<ImageViewerState>).value = newState
    }
}
