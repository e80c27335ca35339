package ru.telvotia.esys.android.user.profile.avatar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun UdfReducer<ImageViewerState, ImageViewerEvent, ImageViewerEffect>.changeScreenSize(
    size: Size
) {
    // The lock makes read, copy and write one step, so a concurrent reducer's update cannot be
    // lost.
    mutex.withLock {
        val currentState = (stateFlow as MutableStateFlow<ImageViewerState>).value
        val newState = currentState.copy(
            screenSize = size
        )

        (stateFlow as MutableStateFlow<ImageViewerState>).value = newState
    }
}
