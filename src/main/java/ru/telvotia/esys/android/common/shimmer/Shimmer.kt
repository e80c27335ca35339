/*
 * Draws rounded placeholder bars for content that is still loading. drawMultipleShimmer stacks a
 * list of ShimmerData vertically: each bar is drawn at a running y offset, which then grows by
 * that entry's fullHeight, so every entry keeps its own spacing above and below. drawSingleShimmer
 * paints one bar in the shimmer colour.
 */
package ru.telvotia.esys.android.common.shimmer

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.telvotia.esys.android.common.app.AppColors

fun DrawScope.drawMultipleShimmer(
    shimmerData: List<ShimmerData>,
    topLeft: Offset = Offset.Zero,
) {
    var currentHeightOffset = topLeft.y

    shimmerData.forEach { textData ->
        drawSingleShimmer(
            textData,
            Offset(
                topLeft.x,
                currentHeightOffset
            )
        )

        currentHeightOffset += textData.fullHeight
    }
}


fun DrawScope.drawSingleShimmer(
    textData: ShimmerData,
    topLeft: Offset = Offset.Zero
) {
    // Corners are a quarter of the bar height, so a 16px bar gets 4px corners.
    val baseRadius = textData.size.value / 4
    val topLeftCoord = Offset(
        topLeft.x + textData.paddingStart,
        topLeft.y + textData.topOffset
    )
    drawRoundRect(
        color = AppColors.shimmer(),
        topLeft = topLeftCoord,
        size = Size(textData.width, textData.size.value),
        cornerRadius = CornerRadius(x = baseRadius, y = baseRadius)
    )
}
