/*
 * Lays out three stacked children (a top bar, an account block and a button row) and collapses
 * them as the shared scroll offset grows. Each measure pass reads state.scrollState, writes
 * progress values into the passed MutableFloatStates for other code to animate with, and writes
 * the measured heights back into the same MeasureState. The children are picked by index, so they
 * must arrive in that order.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import ru.telvotia.esys.android.core.utils.limit

class HomeTopAppBarMeasurePolicy(
    private val state: HomeScreen.MeasureState,
    private val roundedRadius: MutableFloatState,
    private val d28dpPx: Float,
    private val buttonsProgress: MutableFloatState,
    private val buttonsAlphaProgress: MutableFloatState,
    private val balanceProgress: MutableFloatState,
    private val balanceAlphaProgress: MutableFloatState
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Exactly three measurables are expected; a shorter list fails on indexing.
        val top = measurables[0].measure(constraints)
        val account = measurables[1].measure(constraints)
        val buttons = measurables[2].measure(constraints)

        val topHeight = top.measuredHeight + account.measuredHeight + buttons.measuredHeight
        val offset = state.scrollState.value
        // fontOffset is the scroll past the button row; e.g. offset 150 with a 100px row gives 50,
        // and with a 200px account block additionalOffset is 0.25.
        val fontOffset = offset - buttons.measuredHeight
        val additionalOffset = fontOffset.toFloat() / account.measuredHeight.toFloat()

        // The radius stays at d28dpPx until the button row has scrolled out. It then shrinks
        // linearly to zero as the account block scrolls away.
        roundedRadius.floatValue = (1f - additionalOffset).limit(0f, 1f) * d28dpPx
        buttonsProgress.floatValue = offset.limit(0, buttons.measuredHeight).toFloat()
        buttonsAlphaProgress.floatValue = (offset.toFloat() / buttons.measuredHeight.toFloat() * 5f).limit(0f, 1f)
        balanceProgress.floatValue = fontOffset.limit(0, account.measuredHeight).toFloat()
        balanceAlphaProgress.floatValue = (additionalOffset * 5f).limit(0f, 1f)

        state.topHeight.intValue = topHeight
        state.topHeightMin.intValue = top.measuredHeight
        state.balanceHeight.intValue = account.measuredHeight
        state.topButtonsHeight.intValue = buttons.measuredHeight

        // The height shrinks with scroll but stays between the top bar alone and the full stack.
        return layout(
            constraints.maxWidth,
            (topHeight - offset).limit(top.measuredHeight, topHeight)
        ) {
            top.placeRelative(0, 0)
            account.placeRelative(0, top.measuredHeight)
            buttons.placeRelative(
                0,
                top.measuredHeight + account.measuredHeight
            )
        }
    }
}
