/*
 * Connects nested scrolling from sheet content to BottomSheetManager. Pre-scroll drags go to the
 * sheet until it reaches full height, and leftover post-scroll drags resize it. Post-fling settles
 * the sheet, which decides whether it dismisses.
 */
package ru.telvotia.esys.android.common.bottomSheet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class BottomSheetNestedScrollConnection(
    private val bottomSheetManager: BottomSheetManager
) : NestedScrollConnection {

    /**
     * For example, with height 300, max 500 and delta -300, the value 600 exceeds 500, so -200 is
     * consumed. The returned offset reports this amount so the child receives the remainder.
     */
    private fun dispatchRawDelta(delta: Float): Offset {
        // Clamp the delta so the sheet height stays between 0 and maxHeight
        val scrollConsumed = delta.let {
            if (bottomSheetManager.currentHeight - it > bottomSheetManager.maxHeight) {
                bottomSheetManager.currentHeight - bottomSheetManager.maxHeight
            } else if (bottomSheetManager.currentHeight - it < 0) {
                bottomSheetManager.currentHeight
            } else {
                it
            }
        }
        bottomSheetManager.draggableState.dispatchRawDelta(scrollConsumed)
        return Offset(0f, scrollConsumed)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Runs for every source, before any delta is applied.
        bottomSheetManager.state.value = bottomSheetManager.state.value.tryDrag()

        return when (source) {
            NestedScrollSource.Drag -> dispatchRawDelta(available.y)
            else -> Offset.Zero
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {

        return when {
            // Until the sheet is fully expanded, drags resize it before the content can scroll.
            source == NestedScrollSource.Drag && bottomSheetManager.currentHeight != bottomSheetManager.maxHeight -> dispatchRawDelta(
                available.y
            )

            else -> Offset.Zero
        }
    }

    /**
     * The sign is negated because settle subtracts velocity from height, just as draggableState
     * subtracts deltas.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Settles with zero velocity when consumed.y exceeds 100, otherwise with the negated
        // available.y.
        bottomSheetManager.settle((if (consumed.y > 100) 0f else -available.y))
        // Reports all remaining vertical velocity as consumed, so parents receive none.
        return Velocity(0f, available.y)
    }
}
