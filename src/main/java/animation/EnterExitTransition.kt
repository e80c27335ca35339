/*
 * Supplies the enter and exit animation values for fade and scale, choosing by kind. Kind 0
 * returns a fade spec and kind 1 a fade alpha. Kind 2 returns a scale spec, and kind 3 or any
 * other kind returns a scale factor. The invoke method casts its argument to a segment or a state
 * and sends it to transitionFor or scaleFor. Both methods read the same enter and exit transition
 * data, so a spec and its matching target come from one configuration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.animation.EnterExitState as TransitionType
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.EnterTransition as ColorSpecHolder
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExitTransition as TransitionSpecs
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function1

private typealias TransitionSegment = Transition.Segment<TransitionType>

// kinds 0 and 2 pick an animation spec for a segment, kinds 1 and 3 pick a target value for a state
class EnterExitTransition(val enterState: EnterTransition, val exitState: ExitTransition, val kind: Int) : Function1<Any?, Any?> {
    // Ordinals 0, 1 and 2 are PreEnter, Visible and PostExit. Visible always maps to 1f, and a
    // missing fade or scale also gives 1f, so that state then animates nothing. For example, an
    // enter fade with alpha 0.3 gives 0.3 for PreEnter and 1f once Visible.
    fun scaleFor(scope: TransitionType): Float = when (kind) {
        1 -> when (scope.ordinal) {
            0 -> (enterState as ColorSpecHolder).data.fade?.alpha ?: 1f
            1 -> 1f
            2 -> (exitState as TransitionSpecs).data.fade?.alpha ?: 1f
            else -> throw NoWhenBranchMatchedException()
        }
        else -> when (scope.ordinal) {
            0 -> (enterState as ColorSpecHolder).data.scale?.scale ?: 1f
            1 -> 1f
            2 -> (exitState as TransitionSpecs).data.scale?.scale ?: 1f
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only PreEnter to Visible and Visible to PostExit use configured specs. Any other segment, or
     * one with no spec set, falls back to the default alpha and scale spring.
     */
    fun transitionFor(scope: TransitionSegment) = when (kind) {
        0 -> when {
            // isTransitioningTo is an infix member of Transition.Segment, so it is called inside
            // with(scope).
            with(scope) { TransitionType.PreEnter isTransitioningTo TransitionType.Visible } -> ((enterState as ColorSpecHolder).data.fade?.animationSpec ?: spring(stiffness = Spring.StiffnessMediumLow))
            with(scope) { TransitionType.Visible isTransitioningTo TransitionType.PostExit } -> ((exitState as TransitionSpecs).data.fade?.animationSpec ?: spring(stiffness = Spring.StiffnessMediumLow))
            else -> spring(stiffness = Spring.StiffnessMediumLow)
        }
        else -> when {
            with(scope) { TransitionType.PreEnter isTransitioningTo TransitionType.Visible } -> ((enterState as ColorSpecHolder).data.scale?.animationSpec ?: spring(stiffness = Spring.StiffnessMediumLow))
            with(scope) { TransitionType.Visible isTransitioningTo TransitionType.PostExit } -> ((exitState as TransitionSpecs).data.scale?.animationSpec ?: spring(stiffness = Spring.StiffnessMediumLow))
            else -> spring(stiffness = Spring.StiffnessMediumLow)
        }
    }

    // Kinds 0 and 2 only differ inside transitionFor, and kinds 1 and 3 only inside scaleFor. A
    // wrong argument type fails the cast with ClassCastException.
    override fun invoke(other: Any?): Any? = when (kind) {
        0 -> transitionFor(other as TransitionSegment)
        1 -> scaleFor(other as TransitionType)
        2 -> transitionFor(other as TransitionSegment)
        else -> scaleFor(other as TransitionType)
    }
}
