/*
 * Immutable state for an image viewer: zoom and pan values, display size and density, the optional
 * loaded bitmap, and separate request states for saving, deleting and downloading.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.DpSize
import ru.telvotia.esys.android.common.entity.wrapper.UiState

/**
 * minScale defaults to the given scale, so the starting scale becomes the lowest zoom; density and
 * isEditable have no defaults and must be passed.
 */
data class ImageViewerState(
    val scale: Float = 0F,
    val minScale: Float = scale,
    val translationX: Float = 0F,
    val translationY: Float = 0F,
    val dpSize: DpSize = DpSize.Zero,
    val density: Float,
    val imageBitmap: ImageBitmap? = null,
    val isEditable: Boolean,
    val saveImageState: UiState<Unit> = UiState.NotRequested(),
    val deleteImageState: UiState<Unit> = UiState.NotRequested(),
    val downloadImageState: UiState<Unit> = UiState.NotRequested()
)
