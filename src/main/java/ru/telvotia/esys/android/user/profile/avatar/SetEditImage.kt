package ru.telvotia.esys.android.user.profile.avatar

import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.app.AppContext
import ru.telvotia.esys.android.common.udf.UdfReducer
import ru.telvotia.esys.android.core.utils.getImageBitmap

suspend fun UdfReducer<ImageViewerState>.setEditImage(image: Uri) {
    mutex.withLock {
        val state = stateFlow.value

        val imageBitmap = image.getImageBitmap(AppContext.app)

        val size = imageBitmap.asAndroidBitmap()

        val isEditable = true

        // Landscape images keep their own ratio while editable, others are shown square
        val aspectRatio = if (size.width > size.height && isEditable) {
            // toFloat forces float division: 1920x1080 gives about 1.78, not integer 1.
            size.width / size.height.toFloat()
        } else 1f

        // Resets zoom and offset left from any previous image; the ratio uses the new state's
        // isEditable().
        stateFlow.value = state.copy(
            imageBitmap = imageBitmap,
            translationX = 0f,
            translationY = 0f,
            scale = aspectRatio,
            isEditable = isEditable,
        )
    }
}
