/*
 * Sets deleteImageState to Loading, marking avatar deletion as in progress; deleteAvatarSucceeded
 * and deleteAvatarFailed write Success or Error to that same field.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

internal suspend fun UdfReducer<ImageViewerState>.deleteAvatar() {
    // Each reducer here takes this mutex around its read and write.
    mutex.withLock {
        val currentState = (stateFlow as MutableStateFlow<ImageViewerState>).value
        val newState = currentState.copy(
            deleteImageState = UiState.Loading()
        )

        (stateFlow as MutableStateFlow<ImageViewerState>).value = newState
    }
}
