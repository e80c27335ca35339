/*
 * Sets the viewer's save status back to not requested, leaving the rest of the state alone.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

/**
 * Resets saving image state to a [UiState.NotRequested]
 */
suspend fun UdfReducer<ImageViewerState>.resetSaveState() {
    // The mutex stops a parallel locked update from being lost between read and write.
    mutex.withLock {
        stateFlow.value = stateFlow.value.copy(
            saveImageState = UiState.NotRequested()
        )
    }
}
