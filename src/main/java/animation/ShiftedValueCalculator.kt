/*
 * Resolves, for a TransitionType, either a packed size (kind 0) or a packed offset (other kinds)
 * derived from the captured value and the owner's enterSpecs and transitionSpecs. Ordinal 0 reads
 * enterSpecs as EnterSpec, ordinal 2 reads transitionSpecs as ExitSpec, ordinal 1 keeps the
 * default, and any other ordinal throws NoWhenBranchMatchedException. Kind 0 runs in invoke; other
 * kinds go through resolveOffset and are wrapped in PackedFloatValue.
 */
package animation

import kotlin.jvm.internal.Lambda
import units.ConnectionDetailsEvent
import units.LayoutDirection
import units.PackedFloatValue

/**
 * Several function bodies share this class; [kind] selects the one that runs.
 */
class ShiftedValueCalculator(
  @JvmField val owner: TextFieldState,
  @JvmField val value: Long,
  @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(argument: Any?): Any? {
    return when (kind) {
      0 -> {
        val transitionType = argument as TransitionType
        // Starting from value means that ordinal 1, a missing valueSpec or a missing converter all
        // return the captured size unchanged.
        var size = value
        when (transitionType.ordinal) {
          0 -> {
            val sizeSpec = (owner.enterSpecs as EnterSpec).pair.valueSpec
            if (sizeSpec != null) {
              val converter = sizeSpec.converter
              if (converter != null) {
                // The converter works on the wrapped value and must return a
                // ConnectionDetailsEvent, or the cast throws.
                size = (converter.invoke(ConnectionDetailsEvent(size)) as ConnectionDetailsEvent).packed
              }
            }
          }
          1 -> {}
          2 -> {
            val sizeSpec = (owner.transitionSpecs as ExitSpec).pair.valueSpec
            if (sizeSpec != null) {
              val converter = sizeSpec.converter
              if (converter != null) {
                size = (converter.invoke(ConnectionDetailsEvent(size)) as ConnectionDetailsEvent).packed
              }
            }
          }
          else -> throw NoWhenBranchMatchedException()
        }
        ConnectionDetailsEvent(size)
      }
      else -> PackedFloatValue(resolveOffset(argument as TransitionType))
    }
  }

  fun resolveOffset(transitionType: TransitionType): Long {
    // Zero is the result whenever no branch assigns one.
    var result = 0L
    when (kind) {
      1 -> {
        // only shifts when both measure styles are set and differ
        if (owner.measureStyle != null && owner.layoutMeasureStyle() != null && owner.measureStyle != owner.layoutMeasureStyle()) {
          // Only ordinal 2 computes an offset here; ordinals 0 and 1 return zero.
          when (transitionType.ordinal) {
            0, 1 -> {}
            2 -> {
              val sizeSpec = (owner.transitionSpecs as ExitSpec).pair.valueSpec
              if (sizeSpec != null) {
                val offset = (sizeSpec.converter.invoke(ConnectionDetailsEvent(value)) as ConnectionDetailsEvent).packed
                val layoutMeasureStyle = owner.layoutMeasureStyle()!!
                val direction = LayoutDirection.Ltr
                // Both measure styles get the same value, the same converted offset and the same
                // left-to-right direction, and combine merges their two results.
                val layoutMeasure = layoutMeasureStyle.measure(value, offset, direction)
                val measureStyle = owner.measureStyle!!
                result = PackedFloatValue.combine(layoutMeasure, measureStyle.measure(value, offset, direction))
              }
            }
            else -> throw NoWhenBranchMatchedException()
          }
        }
        return result
      }
      else -> {
        // Both slide offsets are evaluated before the ordinal is checked, so the offset function
        // of each present slide spec runs on every call.
        val enterSlide = (owner.enterSpecs as EnterSpec).pair.slideSpec
        val enterFunction = enterSlide?.offset
        val enterOffset = if (enterFunction != null) {
          (enterFunction.invoke(ConnectionDetailsEvent(value)) as PackedFloatValue).packed
        } else {
          0L
        }
        val exitSlide = (owner.transitionSpecs as ExitSpec).pair.slideSpec
        val exitFunction = exitSlide?.offset
        val exitOffset = if (exitFunction != null) {
          (exitFunction.invoke(ConnectionDetailsEvent(value)) as PackedFloatValue).packed
        } else {
          0L
        }
        when (transitionType.ordinal) {
          0 -> result = enterOffset
          1 -> {}
          2 -> result = exitOffset
          else -> throw NoWhenBranchMatchedException()
        }
        return result
      }
    }
  }
}
