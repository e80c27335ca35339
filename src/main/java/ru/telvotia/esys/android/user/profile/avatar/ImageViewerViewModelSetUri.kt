/*
 * Decodes the image at a Uri inside the view model's coroutine scope, then writes the bitmap and a
 * starting scale into the viewer state through the reducer.
 */
package ru.telvotia.esys.android.user.profile.avatar

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppContext
import ru.telvotia.esys.android.core.utils.getImageBitmap

fun ImageViewerViewModel.setUriLoad(uri: Uri) {
    viewModelScope.launch {
        val bitmap = uri.getImageBitmap(AppContext.app)
        // Example: a 1600x800 bitmap in edit mode starts at scale 2, while a portrait or read-only
        // image starts at 1.
        udfReducer.produce { state ->
            // Landscape images in edit mode start zoomed to fill the square crop area
            state.copy(
                scale = if (bitmap.width > bitmap.height && state.isEditable)
                    bitmap.width.toFloat() / bitmap.height
                else
                    1f,
                imageBitmap = bitmap,
            )
        }
    }
}
