@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.spinner

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.abs

// Diameter of the circular indicator.
internal val spinnerDiameter = 40.dp

// Easing of the circular indicator's head and tail keyframes.
internal val indicatorEasing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

/**
 * Draws one arc of the circular indicator. The arc's rect is inset by half the stroke width, so
 * the stroke stays inside the drawing area.
 */
internal fun drawArc(scope: DrawScope, startAngle: Float, sweep: Float, color: Long, stroke: Stroke) {
    val diameterOffset = stroke.width / 2
    val arcDimen = scope.size.width - 2 * diameterOffset
    scope.drawArc(
        color = Color(color.toULong()),
        startAngle = startAngle,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(diameterOffset, diameterOffset),
        size = Size(arcDimen, arcDimen),
        style = stroke,
    )
}

/**
 * Draws the linear indicator from the start edge to endFraction of the width, mirrored in RTL.
 * Round and square caps are kept inside the bounds; with no room for them the line is butt-capped.
 */
internal fun drawSpinnerStroke(scope: DrawScope, endFraction: Float, color: Long, strokeWidth: Float, strokeCap: Int) {
    val width = scope.size.width
    val height = scope.size.height
    val yOffset = height / 2
    val isLtr = scope.layoutDirection == LayoutDirection.Ltr
    val barStart = (if (isLtr) 0f else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f) * width
    val cap = StrokeCap(strokeCap)
    if (cap == StrokeCap.Butt || height > width) {
        scope.drawLine(Color(color.toULong()), Offset(barStart, yOffset), Offset(barEnd, yOffset), strokeWidth)
    } else {
        val strokeCapOffset = strokeWidth / 2
        val coerceRange = strokeCapOffset..(width - strokeCapOffset)
        if (abs(endFraction) > 0f) {
            scope.drawLine(
                Color(color.toULong()),
                Offset(barStart.coerceIn(coerceRange), yOffset),
                Offset(barEnd.coerceIn(coerceRange), yOffset),
                strokeWidth,
                cap,
            )
        }
    }
}
