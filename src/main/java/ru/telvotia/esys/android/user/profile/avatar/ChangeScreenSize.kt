/*
 * Stores the given screen size in the image viewer state, keeping its other fields.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun UdfReducer<ImageViewerState>.changeScreenSize(
    size: DpSize
) {
    // Holding the mutex stops another reducer's update landing between this read and write.
    mutex.withLock {
        val currentState = (stateFlow as MutableStateFlow<ImageViewerState>).value
        val newState = currentState.copy(
            dpSize = size
        )

        (stateFlow as MutableStateFlow<ImageViewerState>).value = newState
    }
}
