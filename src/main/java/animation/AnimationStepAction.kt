/*
 * Acts as a one-argument callback whose argument and captured fields are read according to kind.
 * Kind 0 places the target Placeable at the sum of two packed int positions, using the layer block
 * held in extra. Every other kind draws the scope's content and then a rectangle, with the Brush
 * in target, the packed Offset in first, the packed Size in second and the DrawStyle in extra.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush as TextLayoutParams
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as CanvasScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.Placeable as ContentScope
import androidx.compose.ui.layout.Placeable.PlacementScope as ContentEvent
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda

/**
 * Several function bodies share this class; [kind] selects the one that runs.
 */
class AnimationStepAction(
  @JvmField val kind: Int,
  @JvmField val first: Long,
  @JvmField val second: Long,
  @JvmField val target: Any?,
  @JvmField val extra: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        val scope = value as ContentEvent
        val placeable = target as ContentScope
        @Suppress("UNCHECKED_CAST")
        val layerBlock = extra as GraphicsLayerScope.() -> Unit
        // sums both packed positions component by component
        val position = IntOffset(
          (first shr 32).toInt() + (second shr 32).toInt(),
          (first and 0xffffffffL).toInt() + (second and 0xffffffffL).toInt(),
        )
        // For example, if first holds x 10, y 20 and second holds x 5, y -3, the child is placed
        // at (15, 17) with zIndex 0.
        with(scope) { placeable.placeWithLayer(position, 0.0f, layerBlock) }
      }
      else -> {
        val canvas = value as CanvasScope
        // Drawing the content first keeps the rectangle on top of it.
        canvas.drawContent()
        canvas.drawRect(target as TextLayoutParams, Offset(first), Size(second), style = extra as DrawStyle)
      }
    }
    return Unit
  }
}
