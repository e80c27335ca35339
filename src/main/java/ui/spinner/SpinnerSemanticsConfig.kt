/*
 * Draws a linear bar: first a full-length background stroke, then the progress portion, both as
 * thick as the drawing area is tall.
 */
package ui.spinner

import androidx.compose.ui.graphics.drawscope.DrawScope

class SpinnerSemanticsConfig(
    val backgroundColor: Long,
    val strokeCap: Int,
    val progress: Float,
    val color: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val strokeWidth = scope.size.height
        drawSpinnerStroke(scope, 1.0f, backgroundColor, strokeWidth, strokeCap)
        drawSpinnerStroke(scope, progress, color, strokeWidth, strokeCap)
    }
}
