/*
 * Modifier that paints a vertical gradient behind slide information, fading from transparent at
 * the top to the app's dark background colour at the bottom.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ru.telvotia.esys.android.common.app.AppColors

internal fun Modifier.slideInformationBackground(): Modifier {
    return this.composed {
        // Stops at 0.4 and 0.7 use 25% and 60% opacity to ease the fade. The infinite end offset
        // makes the gradient span the full drawn height.
        background(
            brush = Brush.linearGradient(
                colorStops = *arrayOf(
                    0.0f to Color.Transparent,
                    0.4f to AppColors.darkBackground().copy(alpha = 0.25f),
                    0.7f to AppColors.darkBackground().copy(alpha = 0.6f),
                    1.0f to AppColors.darkBackground()
                ),
                start = Offset(0f, 0f),
                end = Offset(0f, Float.POSITIVE_INFINITY),
            )
        )
    }
}
