package animation

import canvas.CanvasScope
import drawing.ComposeView
import drawing.DrawStyle
import graphics.TextLayoutParams
import kotlin.jvm.internal.Lambda
import layout.ContentEvent
import layout.ContentScope
import packing.PackedLongs
import units.PackedFloatValue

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
  /**
   * Kind 0 places target at the sum of first and second plus its delta. Any other kind draws the
   * content and then the shape.
   */
  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        val scope = value as ContentEvent
        val placeable = target as ContentScope
        @Suppress("UNCHECKED_CAST")
        val layerBlock = extra as (Any?) -> Any?
        // sums both packed positions component by component
        val position = PackedLongs.pack(
          (first shr 32).toInt() + (second shr 32).toInt(),
          (first and 0xffffffffL).toInt() + (second and 0xffffffffL).toInt(),
        )
        ContentEvent.attach(placeable, scope)
        // First (3, 4) and second (10, 20) give (13, 24). Each half is added as an Int, so
        // overflow wraps silently.
        placeable.placeAt(PackedFloatValue.add(position, placeable.delta), 0.0f, layerBlock)
      }
      else -> {
        val canvas = value as CanvasScope
        // The content is drawn before the shape, so the shape ends up on top.
        canvas.drawContent()
        ComposeView.drawShape(canvas, target as TextLayoutParams, first, second, 0.0f, extra as DrawStyle, 0, 104)
      }
    }
    return Unit
  }
}
