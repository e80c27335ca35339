/*
 * Puts the viewer's download status back to not requested; copy leaves every other field of the
 * state as it was.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

/**
 * Resets downloading image state to a [UiState.NotRequested]
 */
suspend fun UdfReducer<ImageViewerState>.resetDownloadState() {
    // Taking the mutex serialises this update with other locked reducer changes.
    mutex.withLock {
        stateFlow.value = stateFlow.value.copy(
            downloadImageState = UiState.NotRequested()
        )
    }
}
