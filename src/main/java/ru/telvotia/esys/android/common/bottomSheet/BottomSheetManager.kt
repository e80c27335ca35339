/*
 * Keeps a stack of open bottom sheets, a list of hidden ones, and one observable state that holds
 * the sheet on screen, along with the drag geometry for that sheet. createBottomSheet makes a
 * sheet the shown one and appends it to bottomSheets, so the shown sheet usually sits in both
 * places. Dismiss, hide and show move sheets between the state and the two lists. Only dismissing
 * and destroying release ids. Drags move currentHeight through draggableState, and settle then
 * chooses between dismissing and stopping. Saver writes sheets to UiDbStorage by id and restores
 * them all as hidden.
 */
package ru.telvotia.esys.android.common.bottomSheet

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.setValue
import kotlin.math.max
import kotlin.math.min
import ru.telvotia.esys.android.common.backpress.BackPressedConsumer
import ru.telvotia.esys.android.common.db.UiDbStorage
import ru.telvotia.esys.android.common.id.IdRegistry

class BottomSheetManager internal constructor(
    internal val idRegistry: IdRegistry,
    internal val bottomSheets: MutableList<BaseBottomSheet> = mutableListOf(),
    internal val hiddenBottomSheets: MutableList<BaseBottomSheet> = mutableListOf(),
    internal val state: MutableState<BottomSheetState> = mutableStateOf(BottomSheetState.Dismissed, neverEqualPolicy())
) : BackPressedConsumer {

    /**
     * Seeded from both lists and the shown sheet. createBottomSheet adds to it, while dismissal
     * and back presses remove from it. Hiding and showing leave it unchanged.
     */
    internal val idSet: MutableSet<Int> = mutableSetOf<Int>().apply {
        bottomSheets.forEach { add(it.id) }
        hiddenBottomSheets.forEach { add(it.id) }
        state.value.tryExtractBottomSheet()?.let { add(it.id) }
    }

    internal var velocity = 0f

    /**
     * Reaches full opacity at half height. For example, with maxHeight 800 and currentHeight 200
     * the alpha is 0.5, and from a height of 400 it is 1. A zero maxHeight gives 0, which avoids
     * dividing by zero.
     */
    internal val scrimAlpha by derivedStateOf {
        maxHeight.let { if (it == 0f) 0f else min(currentHeight / it * 2, 1f) }
    }

    internal val draggable by derivedStateOf {
        state.value.isDraggable()
    }

    internal var maxHeight by mutableFloatStateOf(0f)

    internal var currentHeight by mutableFloatStateOf(0f)

    internal val currentBottomSheet = derivedStateOf { state.value.tryExtractBottomSheet() }

    /**
     * The delta is subtracted, so a positive (downward) delta shrinks the sheet. For example,
     * height 300, max 500 and delta -250 clamp to 500.
     */
    internal val draggableState = DraggableState { delta ->
        currentHeight = max(min(currentHeight - delta, maxHeight), 0f)
    }

    override fun canBackPress(): Boolean {
        // Refuses only when the state is dismissing and the stack is empty.
        return !state.value.isDismissing() || bottomSheets.isNotEmpty()
    }

    /**
     * Checks bottomSheets before hiddenBottomSheets and destroys the first match. An unknown id
     * does nothing, and neither idSet nor state is touched.
     */
    private fun removeBottomSheet(id: Int) {
        val index = bottomSheets.indexOfFirst { it.id == id }
        if (index < 0) {
            hiddenBottomSheets.indexOfFirst { it.id == id }
                .takeIf { it >= 0 }
                ?.let { destroyBottomSheet(hiddenBottomSheets.removeAt(it)) }
                ?: Unit
        } else {
            destroyBottomSheet(bottomSheets.removeAt(index))
        }
    }

    /**
     * The state is switched first. Any older entry with the same id is then destroyed, so each id
     * stays at most once in the lists.
     */
    fun createBottomSheet(bottomSheet: BaseBottomSheet) {
        state.value = BottomSheetState.Showing(bottomSheet)
        removeBottomSheet(bottomSheet.id)
        idSet.add(bottomSheet.id)
        bottomSheets.add(bottomSheet)
    }

    /**
     * Releases the id and clears the sheet. Callers must already have taken the sheet out of the
     * lists.
     */
    internal fun destroyBottomSheet(bottomSheet: BaseBottomSheet) {
        idRegistry.removeIndex(bottomSheet.id)
        bottomSheet.clear()
    }

    fun dismissBottomSheet(id: Int) {
        state.value.apply {
            // The state changes only if this sheet is on screen and not already dismissing.
            tryExtractBottomSheet()?.also { if (!isDismissing() && it.id == id) state.value = BottomSheetState.Dismissing(it) }
        }
        idSet.remove(id)
        removeBottomSheet(id)
    }

    /**
     * A shown sheet with this id goes to Hiding and stays in bottomSheets. Otherwise the sheet is
     * moved, not destroyed, from bottomSheets to hiddenBottomSheets.
     */
    fun hideBottomSheet(id: Int) {
        state.value.also { v ->
            v.tryExtractBottomSheet()?.takeIf { it.id == id && v !is BottomSheetState.Dismissing }
                ?.let { state.value = BottomSheetState.Hiding(it) }
                ?: bottomSheets.indexOfFirst { it.id == id }
                .takeIf { it >= 0 }
                ?.also { hiddenBottomSheets.add(bottomSheets.removeAt(it)) }
                ?: Unit
        }
    }

    /**
     * Gives the shown sheet the first chance to dismiss. After that it destroys the last stacked
     * sheet whose tryToDismiss returns true, and returns true even if no sheet accepted.
     */
    override fun onBackPressed(): Boolean {
        state.value.run {
            tryExtractBottomSheet()?.also {
                if (!isDismissing() && it.tryToDismiss()) {
                    state.value = toDismiss()
                    return true
                }
            }
        }
        return true.also {
            if (bottomSheets.isNotEmpty()) {
                bottomSheets.indexOfLast { it.tryToDismiss() }
                    .takeIf { it >= 0 }
                    ?.also { bottomSheets.removeAt(it).also { s -> idSet.remove(s.id); destroyBottomSheet(s) } }
            } else return false
        }
    }

    internal fun settle(newVelocity: Float) {
        velocity = newVelocity

        // For example, with maxHeight 800, currentHeight 500 and velocity 200, 300 is below 400,
        // so the sheet dismisses if it agrees.
        val shouldDismiss = currentHeight - newVelocity < maxHeight / 2 &&
                state.value.tryExtractBottomSheet()?.tryToDismiss() == true
        state.value = state.value.stopDragging(shouldDismiss)
    }

    val sheetsState: State<BottomSheetState>
        get() = state

    /**
     * A shown sheet in Hiding goes back to Showing. Otherwise the sheet is taken from the hidden
     * list and shown directly when nothing is on screen, or appended to bottomSheets.
     */
    fun showBottomSheet(id: Int) {
        state.value.apply {
            tryExtractBottomSheet()?.takeIf { it.id == id && this is BottomSheetState.Hiding }?.also {
                state.value = BottomSheetState.Showing(it)
            } ?: hiddenBottomSheets.indexOfFirst { it.id == id }
                .takeIf { it >= 0 }
                ?.also { index ->
                    hiddenBottomSheets.removeAt(index).also {
                        when (this) {
                            BottomSheetState.Dismissed -> state.value = BottomSheetState.Showing(it)
                            else -> bottomSheets.add(it)
                        }
                    }
                }
                ?: Unit
        }

    }

    /**
     * Restores every saved id as a hidden sheet with a Dismissed state, so no sheet is on screen
     * after restore.
     */
    class Saver(
        private val idRegistry: IdRegistry,
        private val uiDbStorage: UiDbStorage
    ) : androidx.compose.runtime.saveable.Saver<BottomSheetManager, List<Int>> {

        override fun restore(value: List<Int>): BottomSheetManager {
            return BottomSheetManager(
                idRegistry = idRegistry,
                bottomSheets = mutableListOf(),
                hiddenBottomSheets = value.map {
                    // The !! throws if storage has no value for the id.
                    uiDbStorage.getStoredValue<BaseBottomSheet>(it)!!
                }.toMutableList(),
                state = mutableStateOf(BottomSheetState.Dismissed)
            )
        }

        override fun SaverScope.save(value: BottomSheetManager): List<Int>? {
            return mutableListOf<Int>().apply {
                value.bottomSheets.forEach {
                    uiDbStorage.setStoredValue(it)
                    add(it.id)
                }
                value.hiddenBottomSheets.forEach {
                    uiDbStorage.setStoredValue(it)
                    add(it.id)
                }
                // A dismissing sheet is not saved, and return@also skips the state when it holds
                // no sheet.
                value.state.value.takeIf { !it.isDismissing() }?.also {
                    val stored = it.tryExtractBottomSheet()
                    uiDbStorage.setStoredValue(stored ?: return@also)
                    // The shown sheet is normally already in bottomSheets, so its id is listed
                    // only once.
                    if (stored.id !in this) add(stored.id)
                }
            }
        }
    }
}
