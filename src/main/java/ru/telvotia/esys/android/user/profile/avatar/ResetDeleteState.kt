/*
 * Sets the image viewer's delete status back to not requested, keeping all other state fields.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

/**
 * Resets deleting state to a [UiState.NotRequested]
 */
suspend fun UdfReducer<ImageViewerState>.resetDeleteState() {
    // The lock keeps this read-copy-write from overwriting a concurrent locked update.
    mutex.withLock {
        stateFlow.value = stateFlow.value.copy(
            deleteImageState = UiState.NotRequested()
        )
    }
}
