/*
 * Builds canvas content whose shimmer comes entirely from its modifier, which sets full width, the
 * given height and a background in the shimmer colour with the rounded12dp shape.
 */
package ru.telvotia.esys.android.common.shimmer

import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.material.CanvasContent

object ShimmerUtils {
    fun getRoundedShimmerContent(height: Dp): CanvasContent =
        CanvasContent(
            AppModifiers.maxWidth
                .height(height = height)
                .statefulBackground(
                    color = AppColors.shimmer,
                    shape = AppShapes.rounded12dp
                )
        ) {
            // The shimmer is the modifier's background; nothing is drawn on the canvas.
        }
}
