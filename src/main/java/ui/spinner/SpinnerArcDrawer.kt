/*
 * Draws a determinate circular indicator: a full 360-degree track in trackColor, then a progress
 * arc starting at the top.
 */
package ui.spinner

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class SpinnerArcDrawer(
    val sweepAngle: Float,
    val trackColor: Long,
    val stroke: Stroke,
    val color: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // sweepAngle is a fraction of a full turn; for example, 0.25 × 360 gives a 90-degree arc.
        val sweep = sweepAngle * 360.0f
        drawArc(scope, 0.0f, 360.0f, trackColor, stroke)
        // 270 degrees in the drawing coordinates is twelve o'clock, so progress grows clockwise
        // from the top.
        drawArc(scope, 270.0f, sweep, color, stroke)
    }
}
