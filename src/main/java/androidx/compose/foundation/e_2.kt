/*
 * Builds a scroll modifier by passing a ScrollSemanticsElement, the scroll state, the orientation
 * and the settings to a_2.o, then chaining a ScrollingLayoutElement onto the result with j. The
 * constructor values pass through unchanged, and orientation comes from isVertical.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.r_2
import app.dispatch.m2_2
import app.ui3.f2_2
import app.ui3.j2_2
import x0.q_2

class e_2 constructor(
    val scrollState: m2_2,
    val reverseScrolling: Boolean,
    val flingBehavior: f2_2,
    val enabled: Boolean
) : Function3<q_2, Composer, Int, q_2> {
    /**
     * Fixed to true, so the orientation passed below is always j2_2.Vertical and the layout
     * element is always vertical.
     */
    val isVertical: Boolean = true
    public override fun invoke(modifier: q_2, composer: Composer, changed: Int): q_2 {
        val composerImpl = composer as r_2
        composerImpl.Z(1478351300)
        val result = a_2.o(
            ScrollSemanticsElement(
                scrollState, reverseScrolling,
                flingBehavior, enabled, isVertical
            ),
            scrollState,
            (if (isVertical) j2_2.Vertical else j2_2.Horizontal),
            enabled, reverseScrolling, flingBehavior, scrollState.c, null, composerImpl, 64
        ).j(
            ScrollingLayoutElement(scrollState, reverseScrolling, isVertical)
        )
        composerImpl.q(false)
        return result
    }

}
