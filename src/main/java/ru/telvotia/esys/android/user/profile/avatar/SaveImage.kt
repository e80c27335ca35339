/*
 * Starts a save by switching the viewer's save status to loading, under the mutex.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

suspend fun UdfReducer<ImageViewerState>.saveImage() {
    mutex.withLock {
        // Only the save status changes; resetSaveState returns it to not requested.
        stateFlow.value = stateFlow.value.copy(
            saveImageState = UiState.Loading()
        )
    }
}
