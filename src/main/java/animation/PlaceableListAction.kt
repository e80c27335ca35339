/*
 * Runs over a captured list in order. It either places each entry as a Placeable at (0, 0) in the
 * placement scope passed to invoke, or, for kind 3, calls each entry as a one-argument callback
 * with that argument. The placement call depends on kind: place for 0 and 2, placeRelative for 1
 * and for any kind not listed, and placeWithLayer for 4.
 */
package animation

import androidx.compose.ui.layout.Placeable as ContentScope
import androidx.compose.ui.layout.Placeable.PlacementScope as ContentEvent
import kotlin.jvm.internal.Lambda

/**
 * Several function bodies share this class; [kind] selects the one that runs.
 */
class PlaceableListAction(
  @JvmField val items: List<Any?>,
  @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
  fun placeItems(scope: ContentEvent) {
    when (kind) {
      0 -> {
        val size = items.size
        for (index in 0 until size) {
          with(scope) { (items[index] as ContentScope).place(0, 0) }
        }
      }
      // placeRelative, unlike place, mirrors the position in a right-to-left layout.
      1 -> {
        val size = items.size
        for (index in 0 until size) {
          with(scope) { (items[index] as ContentScope).placeRelative(0, 0) }
        }
      }
      2 -> {
        val size = items.size
        for (index in 0 until size) {
          with(scope) { (items[index] as ContentScope).place(0, 0) }
        }
      }
      4 -> {
        val size = items.size
        for (index in 0 until size) {
          with(scope) { (items[index] as ContentScope).placeWithLayer(0, 0) }
        }
      }
      else -> {
        // An empty list gives lastIndex -1, so nothing is placed; otherwise the loop returns right
        // after the last entry.
        val lastIndex = items.lastIndex
        if (lastIndex >= 0) {
          var index = 0
          while (true) {
            with(scope) { (items[index] as ContentScope).placeRelative(0, 0) }
            if (index == lastIndex) {
              return
            }
            index++
          }
        }
      }
    }
  }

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
