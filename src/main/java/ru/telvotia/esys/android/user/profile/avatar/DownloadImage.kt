/*
 * Sets downloadImageState to Loading, marking an image download as in progress, and leaves
 * deleteImageState untouched.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun UdfReducer<ImageViewerState>.downloadImage() {
    // The shared mutex keeps a concurrent deleteImageState write from being lost to this copy.
    mutex.withLock {
        val currentState = (stateFlow as MutableStateFlow<ImageViewerState>).value
        val newState = currentState.copy(
            downloadImageState = UiState.Loading()
        )

        (stateFlow as MutableStateFlow<ImageViewerState>).value = newState
    }
}
