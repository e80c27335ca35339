/*
 * Dispatches on id: 0 forwards a float pair to a ValueListener and stores the first float, 1
 * tracks a pointer change and posts its offset as a DragDelta, and other ids transform a float.
 * target and holder are cast per id, so mismatched types throw ClassCastException.
 */
package app.ui3

import geometry.PointOffset
import input.PointerChange
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import pointer.PointerTracking
import tracking.PointerTracker

public class FloatCallback(
    @JvmField public val id: Int,
    @JvmField public val target: Any?,
    @JvmField public val holder: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    public constructor(valueRef: Ref.FloatRef, transform: FloatTransform) : this(2, transform, valueRef)

    public fun update(value: Float, other: Float) {
        when (id) {
            0 -> {
                (target as ValueListener).onValue(value, other)
                (holder as Ref.FloatRef).element = value
            }
            else -> {
                // Apply the transform to the change since the last stored value
                val ref = holder as Ref.FloatRef
                val previous = ref.element
                // Only the change is transformed: with previous 10, value 14 and a transform that
                // halves its input, the stored value becomes 2 + 10 = 12.
                ref.element = (target as FloatTransform).transform(value - previous) + previous
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                update((p1 as Number).toFloat(), (p2 as Number).toFloat())
                return Unit
            }
            1 -> {
                val change = p1 as PointerChange
                val offset = (p2 as PointOffset).packedValue
                PointerTracking.addChange(target as PointerTracker, change)
                val events = (holder as DragEventSource).events
                // The tracker is updated even when the holder has no event channel; only the post
                // is skipped.
                events?.post(DragDelta(offset))
                return Unit
            }
            else -> {
                update((p1 as Number).toFloat(), (p2 as Number).toFloat())
                return Unit
            }
        }
    }
}
