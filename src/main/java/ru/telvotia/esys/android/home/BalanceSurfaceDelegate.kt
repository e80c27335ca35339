/*
 * Gives the balance surface fixed identity values for alpha, horizontal scale and horizontal
 * translation, while vertical scale, vertical translation and shape come from providers.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.shape.CornerBasedShape as CornerShape
import ru.telvotia.esys.android.common.material.surface.SurfaceDelegate

class BalanceSurfaceDelegate(private val scaleYProvider: () -> Float,
                             private val translationYProvider: () -> Float,
                             private val shapeProvider: () -> CornerShape): SurfaceDelegate {


    override val alpha = 1f

    override val scaleX = 1f

    /**
     * Each get calls the provider again, so callers see the provider's current value rather than
     * one fixed at construction.
     */
    override val scaleY: Float
        get() = scaleYProvider()


    override val translationX = 0f

    override val translationY: Float
        get() = translationYProvider()

    override val shape: CornerShape
        get() = shapeProvider()
}
