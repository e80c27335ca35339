/*
 * Implements SurfaceDelegate by calling a stored lambda on every property read and keeping no
 * values of its own. If a lambda reads state, each read returns that state's current value.
 */
package ru.telvotia.esys.android.common.material.surface

import androidx.compose.foundation.shape.CornerBasedShape

internal class RememberedSurfaceDelegate(
    private val scaleXProvider: () -> Float,
    private val scaleYProvider: () -> Float,
    private val translationXProvider: () -> Float,
    private val translationYProvider: () -> Float,
    private val alphaProvider: () -> Float,
    private val shapeProvider: () -> CornerBasedShape,
) : SurfaceDelegate {
    /**
     * Each getter calls its provider afresh, so two reads in a row can return different values.
     */
    override val scaleX: Float
        get() = scaleXProvider.invoke()
    override val scaleY: Float
        get() = scaleYProvider.invoke()
    override val translationX: Float
        get() = translationXProvider.invoke()
    override val translationY: Float
        get() = translationYProvider.invoke()
    override val alpha: Float
        get() = alphaProvider.invoke()
    override val shape: CornerBasedShape
        get() = shapeProvider.invoke()
}
