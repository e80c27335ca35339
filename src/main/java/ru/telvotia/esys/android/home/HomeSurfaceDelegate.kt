/*
 * Supplies a surface whose shape is read from the given function on every access, with fixed unit
 * scale, zero translation and full opacity.
 */
package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.common.material.surface.SurfaceDelegate

class HomeSurfaceDelegate(private val getShape: () -> androidx.compose.foundation.shape.CornerBasedShape) : SurfaceDelegate {
    override val shape: androidx.compose.foundation.shape.CornerBasedShape
        get() = getShape()
    override val scaleX: Float = 1f
    override val scaleY: Float = 1f
    override val translationX: Float = 0f
    override val translationY: Float = 0f
    override val alpha: Float = 1f
}
