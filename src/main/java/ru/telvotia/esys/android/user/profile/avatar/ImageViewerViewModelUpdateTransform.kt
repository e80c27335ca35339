/*
 * Applies one pinch or drag step to the viewer state. It multiplies the scale and holds it at or
 * above the minimum, then clamps the pan offsets so the scaled image cannot slide past the view
 * edges. The state stays unchanged while no bitmap is loaded.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlin.math.max

fun ImageViewerViewModel.updateTransformProduce(
    scaleModifier: Float,
    deltaX: Float,
    deltaY: Float,
) {
    udfReducer.produce { state ->
        val currentBitmap = state.imageBitmap ?: return@produce state

        // A step that would drop below minScale snaps to minScale; the upper bound of 3 is applied
        // only in the copy below.
        val newScale = if (scaleModifier * state.scale >= state.minScale)
            state.scale * scaleModifier
        else
            state.minScale
        val contentAspectRatio = state.dpSize.width.value / state.dpSize.height.value
        val bitmapAspectRatio = currentBitmap.width.toFloat() / currentBitmap.height
        var factor = 1f
        // For a 2.0-ratio bitmap in a 1.0-ratio view, factor is 2; a narrower bitmap instead gets
        // the view ratio divided by the bitmap ratio.
        if (bitmapAspectRatio >= contentAspectRatio) {
            factor = bitmapAspectRatio / 1f
        } else if (bitmapAspectRatio < contentAspectRatio) {
            factor = contentAspectRatio / bitmapAspectRatio
        }
        // Half the extra scaled width in pixels: at scale 2 on a 300dp view with density 3, X can
        // shift 450px either way.
        val maxOffsetX = (newScale - 1) * (state.dpSize.width.value * state.density) / 2f

        // Edit mode measures vertical slack against the view width, which is the square crop;
        // otherwise it uses the view height. The max keeps the slack from going negative.
        val maxOffsetY =
            if (state.isEditable) max((state.dpSize.width.value * state.density * newScale / factor - state.dpSize.width.value * state.density) / 2f, 0f)
            else max((state.dpSize.width.value * state.density * newScale / factor - state.dpSize.height.value * state.density) / 2f, 0f)

        if (maxOffsetX < 0f || maxOffsetY < 0f) return@produce state

        state.copy(
            scale = newScale.coerceIn(state.minScale, 3f),
            translationX = (state.translationX + deltaX).coerceIn(-maxOffsetX, maxOffsetX),
            translationY = (state.translationY + deltaY).coerceIn(-maxOffsetY, maxOffsetY)
        )
    }
}
