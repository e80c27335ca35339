/*
 * Draws one frame of the indeterminate circular spinner. It first draws the full track, then an
 * arc whose start and length come from animated State values read during drawing. Reading those
 * values here ties redraws to the animation.
 */
package ui.spinner

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.max

class SpinnerContent(
    val trackColor: Long,
    val stroke: Stroke,
    val strokeWidth: Dp,
    val color: Long,
    val rotationStep: State<Int>,
    val endAngle: State<Float>,
    val startAngle: State<Float>,
    val offsetAngle: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val trackColor = this.trackColor
        val stroke = this.stroke
        drawArc(scope, 0.0f, 360.0f, trackColor, stroke)
        // Each rotation step turns the arc 216 degrees, wrapped to one circle; for example, step 3
        // gives 648 % 360 = 288.
        val rotation = rotationStep.value * 216.0f % 360.0f
        val end = endAngle.value
        val startAngle = this.startAngle
        val sweep = abs(end - startAngle.value)
        // The -90 shifts the zero angle to the top of the circle.
        val offset = offsetAngle.value + (rotation + -90.0f)
        val start = startAngle.value + offset
        val color = this.color
        // Half the stroke width expressed in degrees along the circle
        val capAdjustment = if (stroke.cap == StrokeCap.Butt) {
            0.0f
        } else {
            val radius = spinnerDiameter / 2
            // For an example stroke of 4 dp on a 20 dp radius, 4/20 = 0.2 rad, which is about
            // 11.46 degrees, so the start moves by about 5.73 degrees.
            strokeWidth / radius * 57.29578f / 2.0f
        }
        val adjustedStart = capAdjustment + start
        // The 0.1-degree floor keeps a visible dot when start and end coincide.
        drawArc(scope, adjustedStart, max(sweep, 0.1f), color, stroke)
    }
}
