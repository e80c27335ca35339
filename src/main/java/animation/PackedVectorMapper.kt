package animation

import kotlin.jvm.internal.Lambda
import packing.PackedLongs
import state.TransitionHandle
import state.TransitionRegistration
import state.TransitionRegistry
import state.TransitionState
import support.DoubleHashHelper
import units.ConnectionDetailsEvent
import units.PackedFloatValue

/**
 * Several function bodies share this class; [kind] selects the one that runs.
 */
class PackedVectorMapper(
  @JvmField val transform: (Any?) -> Any?,
  @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    return when (kind) {
      // Kinds 0 to 3 keep the ConnectionDetailsEvent wrapper, while kinds 4 and 5 return a
      // PackedFloatValue instead.
      0, 1, 2, 3 -> ConnectionDetailsEvent(mapHigh((value as ConnectionDetailsEvent).packed))
      4, 5 -> PackedFloatValue(mapLow((value as ConnectionDetailsEvent).packed))
      6, 8 -> {
        // Any Number is accepted. For kind 8, 16,666,667 ns reaches transform as 16 ms, truncated.
        val nanos = (value as Number).toLong()
        // kind 6 hands on the raw nanoseconds, the other kinds milliseconds
        when (kind) {
          6 -> transform(nanos)
          else -> transform(nanos / 1000000L)
        }
      }
      7 -> DoubleHashHelper.fail(value)
      9 -> {
        val invalid = value as TransitionState
        // The id is read and advanced under the registry lock, so concurrent calls here get
        // distinct ids.
        val id = synchronized(TransitionRegistry.lock) {
          TransitionRegistry.nextId++
        }
        TransitionRegistration(id, invalid, transform)
      }
      else -> {
        val invalid = value as TransitionState
        // The transform must return a TransitionHandle. Its id joins openIds under the same lock
        // that guards nextId.
        val handle = transform(invalid) as TransitionHandle
        synchronized(TransitionRegistry.lock) {
          TransitionRegistry.openIds = TransitionRegistry.openIds.add(handle.id())
        }
        handle
      }
    }
  }

  // Applies the transform to one half of a packed pair of ints, keeping the other half.
  fun mapHigh(packed: Long): Long {
    return when (kind) {
      // For packed 0x0000000500000007, kinds 0 and 2 pass 5 to transform and keep 7. Kinds 1 and 3
      // do the reverse.
      0 -> PackedLongs.packInts((transform((packed shr 32).toInt()) as Number).toInt(), (packed and 0xffffffffL).toInt())
      1 -> PackedLongs.packInts((packed shr 32).toInt(), (transform((packed and 0xffffffffL).toInt()) as Number).toInt())
      2 -> PackedLongs.packInts((transform((packed shr 32).toInt()) as Number).toInt(), (packed and 0xffffffffL).toInt())
      else -> PackedLongs.packInts((packed shr 32).toInt(), (transform((packed and 0xffffffffL).toInt()) as Number).toInt())
    }
  }

  // Applies the transform to one half of a packed pair of ints, zeroing the other half.
  fun mapLow(packed: Long): Long {
    return when (kind) {
      4 -> PackedLongs.pack(0, (transform((packed and 0xffffffffL).toInt()) as Number).toInt())
      else -> PackedLongs.pack((transform((packed shr 32).toInt()) as Number).toInt(), 0)
    }
  }
}
