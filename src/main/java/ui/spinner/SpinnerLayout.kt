/*
 * A layout measure lambda that lets content overflow vertically by padding on each side. The child
 * is measured with up to 2 × padding of extra height, the reported height is reduced by that
 * amount, and the child is placed shifted up by padding. For example, with padding 4 px and a
 * child 48 px tall, the reported height is 40 px and the child sits at y = -4.
 */
package ui.spinner

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset

class SpinnerLayout(
    val padding: Dp,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val paddingPx = with(scope) { padding.roundToPx() }
        val doublePadding = paddingPx * 2
        val placeable = measurable.measure(constraints.offset(0, doublePadding))
        val height = placeable.height - doublePadding
        val width = placeable.width
        val placement = SpinnerCallback(paddingPx, 0, placeable)
        // SpinnerCallback kind 0 returns Unit, so the unchecked cast matches the placement block
        // the layout expects.
        return scope.layout(width, height, emptyMap(), placement as (Placeable.PlacementScope) -> Unit)
    }
}
