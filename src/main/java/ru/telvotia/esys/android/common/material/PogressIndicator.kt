/*
 * Wraps the Material 3 progress indicators in the app's primary colour. The linear version passes
 * the caller's progress straight through and draws it on a surface-coloured track. The two
 * circular overloads each wrap a round-capped indicator in a Box that takes the caller's modifier.
 * The first shows no fixed progress and the second shows the given progress. Both centre the
 * indicator in the box and fix its size only when a size is passed.
 */
package ru.telvotia.esys.android.common.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens

@Composable
fun LinearProgressIndicator(
    modifier: Modifier,
    progress: Float = 0f,
) {
    // Material 3 reads progress as a fraction, so the default 0f draws an empty bar and 1f a full
    // one.
    androidx.compose.material3.LinearProgressIndicator(
        progress = progress,
        color = AppColors.primary(),
        trackColor = AppColors.surface(),
        modifier = modifier,
    )
}

@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    thickness: Dp = AppDimens.d4dp,
    size: Dp? = null,
) {
    // TopStart is the Box default, but the child's own align(Center) overrides it, so a box larger
    // than the indicator still centres it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // No progress is passed here, so this overload draws the indicator without a fixed
        // progress value.
        CircularProgressIndicator(
            color = AppColors.primary(),
            strokeWidth = thickness,
            strokeCap = StrokeCap.Round,
            modifier =
                Modifier
                    // a fixed size is applied only when one is given
                    .composed { size?.let { this.size(it) } ?: Modifier }
                    .align(Alignment.Center),
        )
    }
}

@Composable
fun ProgressIndicator(
    modifier: Modifier,
    progress: Float,
    thickness: Dp = AppDimens.d4dp,
    size: Dp? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A progress of 0.25f fills a quarter of the circle, starting from the indicator's default
        // start point.
        CircularProgressIndicator(
            progress = progress,
            strokeWidth = thickness,
            color = AppColors.primary(),
            strokeCap = StrokeCap.Round,
            modifier =
                Modifier
                    .composed { size?.let { this.size(it) } ?: Modifier }
                    .align(Alignment.Center),
        )
    }
}
