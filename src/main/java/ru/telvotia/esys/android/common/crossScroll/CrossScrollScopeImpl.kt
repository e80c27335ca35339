/*
 * Implements crossScroll. While attached, it marks the delegate visible and caps the child's
 * measured height at the connection's height plus the delegate's top and bottom paddings. After
 * placement it writes the child's y offset back into the delegate, shifted by the delegate's top
 * padding and the connection's top content padding.
 */
package ru.telvotia.esys.android.common.crossScroll

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onPlaced
import kotlin.math.roundToInt
import ru.telvotia.esys.android.common.utils.toPx

internal class CrossScrollScopeImpl(
    private val crossScrollConnection: CrossScrollConnection,
    columnScope: ColumnScope,
) :
    CrossScrollScope(columnScope) {

    override fun Modifier.crossScroll(delegate: CrossScrollDelegate): Modifier =
        composed {
            // Keyed on delegate, so swapping delegates or leaving composition marks the old one
            // invisible and the new one visible.
            DisposableEffect(delegate) {
                delegate.visible = true
                onDispose {
                    delegate.visible = false
                }
            }
            val contentPaddingTopPx =
                crossScrollConnection.paddingValues.calculateTopPadding().toPx().roundToInt()
            // Computed at composition, not at placement. For example, topPadding 8 plus 16 px of
            // content padding gives 24.
            val contentStartPaddingPx = delegate.topPadding + contentPaddingTopPx
            layout { measurable, constraints ->
                val contentPaddingPx =
                    crossScrollConnection.height + delegate.topPadding + delegate.bottomPadding
                // Only maxHeight is replaced. For example, height 500 with paddings 8 and 8 caps
                // the child at 516.
                val placeable =
                    measurable.measure(
                        constraints.copy(
                            maxHeight = contentPaddingPx,
                        ),
                    )
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            }.onPlaced {
                // The offset is measured within the direct parent, not the root.
                val position = it.parentCoordinates
                    ?.localPositionOf(
                        it,
                        Offset.Zero,
                    )
                    ?.y
                // The rounded y offset within the parent is added to the start offset. With no
                // parent coordinates, the start offset is used alone.
                delegate.position =
                    position?.roundToInt()?.let { contentStartPaddingPx + it }
                        ?: contentStartPaddingPx
            }
        }
}
