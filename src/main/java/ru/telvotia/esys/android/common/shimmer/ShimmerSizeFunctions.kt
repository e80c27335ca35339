/*
 * Builds ShimmerSize values from text or view dimensions, with a DrawScope variant and a
 * composable variant for each. Text bars use the text size as their height plus padding above and
 * below, while view bars have no padding.
 */
@file:JvmName("ShimmerSizeKt")

package ru.telvotia.esys.android.common.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import ru.telvotia.esys.android.common.utils.toPx

fun DrawScope.textShimmerSize(textSize: TextUnit): ShimmerSize {
    val textSizePx = textSize.toPx()
    // For example, 20px text gets 4px above and 4px below, so the bar takes 28px in total.
    val textPaddingPx = textSizePx * 0.2f
    return ShimmerSize(
        value = textSizePx,
        topOffset = textPaddingPx,
        bottomOffset = textPaddingPx
    )
}

@Composable
fun textShimmerSize(textSize: TextUnit): ShimmerSize {
    val textSizePx = textSize.toPx()
    val textPaddingPx = textSizePx * 0.2f
    return ShimmerSize(
        value = textSizePx,
        topOffset = textPaddingPx,
        bottomOffset = textPaddingPx
    )
}

fun DrawScope.viewShimmerSize(viewSize: Dp): ShimmerSize =
    ShimmerSize(value = viewSize.toPx())

@Composable
fun viewShimmerSize(viewSize: Dp): ShimmerSize =
    ShimmerSize(value = viewSize.toPx())
