/*
 * Measures one composable at its natural size, then composes a second one with that size in dp.
 */
package ru.telvotia.esys.android.core.field.rollingNumber

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measures [viewToMeasure] without constraints and composes [content] with its width and height.
 */
@Composable
fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (width: Dp, height: Dp) -> Unit,
) {
    // viewToMeasure is measured but never placed, so it does not appear on screen.
    SubcomposeLayout { constraints ->
        val measured = subcompose("viewToMeasure", viewToMeasure)[0].measure(Constraints())
        val width = measured.width.toDp()
        val height = measured.height.toDp()
        val placeables = subcompose("content") { content(width, height) }.map { it.measure(constraints) }
        // Takes the widest and tallest content child, or 0 by 0 when content emits nothing, and
        // stacks every child at the top-left corner.
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
