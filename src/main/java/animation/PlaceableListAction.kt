package animation

import io.ktor.utils.io.d0_2
import kotlin.jvm.internal.Lambda
import layout.ContentEvent
import layout.ContentScope

/**
 * Several function bodies share this class; [kind] selects the one that runs.
 */
class PlaceableListAction(
  @JvmField val items: List<Any?>,
  @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
  /**
   * Places every item at offset zero. A non-ContentScope item throws partway, after the earlier
   * items were already placed.
   */
  fun placeItems(scope: ContentEvent) {
    when (kind) {
      0 -> {
        val size = items.size
        for (index in 0 until size) {
          ContentEvent.place(scope, items[index] as ContentScope, 0, 0)
        }
      }
      1 -> {
        val size = items.size
        for (index in 0 until size) {
          ContentEvent.placeRelative(scope, items[index] as ContentScope, 0, 0)
        }
      }
      2 -> {
        val size = items.size
        for (index in 0 until size) {
          ContentEvent.place(scope, items[index] as ContentScope, 0, 0)
        }
      }
      4 -> {
        val size = items.size
        for (index in 0 until size) {
          ContentEvent.placeLayered(scope, items[index] as ContentScope, 0, 0, 0.0f, 12)
        }
      }
      else -> {
        // Visits indices 0 through the returned index. A negative result places nothing.
        val lastIndex = d0_2.q0(items)
        if (lastIndex >= 0) {
          var index = 0
          while (true) {
            ContentEvent.placeRelative(scope, items[index] as ContentScope, 0, 0)
            if (index == lastIndex) {
              return
            }
            index++
          }
        }
      }
    }
  }

  /**
   * Kind 3 calls each list entry with the argument. Every other kind needs a ContentEvent
   * argument. The result is always Unit.
   */
  override fun invoke(value: Any?): Any? {
    when (kind) {
      3 -> {
        // here the list holds callbacks, each one gets the argument
        val size = items.size
        for (index in 0 until size) {
          @Suppress("UNCHECKED_CAST")
          (items[index] as (Any?) -> Any?).invoke(value)
        }
      }
      else -> placeItems(value as ContentEvent)
    }
    return Unit
  }
}
