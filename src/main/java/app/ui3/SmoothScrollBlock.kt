// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import units.PackedVelocity

/**
 * Suspend lambda that flings the node's scroll logic with a packed velocity projected onto the
 * scroll axis, completing with Unit.
 */
public class SmoothScrollBlock(
    @JvmField public val node: ScrollableNode,
    @JvmField public val velocity: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField public var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SmoothScrollBlock(node, velocity, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SmoothScrollBlock).invokeSuspend(Result.success(Unit))
    }

    // label 0: first run; label 1: resumed after the fling suspended
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val logic = node.scrollLogic
                // Set before any fling work so a resume after suspension goes to label 1.
                label = 1
                val axis = logic.axis
                // Keep only the velocity component along the scroll axis
                val axisVelocity = if (axis == ScrollAxis.Horizontal) {
                    // For example, a velocity of (300, -120) on a horizontal axis becomes (300,
                    // 0).
                    PackedVelocity(velocity).copy(y = 0f)
                } else {
                    PackedVelocity(velocity).copy(x = 0f)
                }
                // The fling block is created without a completion; it is either passed to the
                // wrapper or started directly through create.
                val flingBlock = FlingBlock(logic, null)
                val flingWrapper = logic.flingWrapper
                var outcome: Any?
                if (flingWrapper != null && (logic.state.canScrollForward || logic.state.canScrollBackward)) {
                    // Used only when a wrapper exists and the state can scroll in at least one
                    // direction; otherwise the block runs directly.
                    outcome = flingWrapper.applyToFling(axisVelocity, flingBlock, this)
                    if (outcome !== suspended) {
                        outcome = Unit
                    }
                } else {
                    // create binds the axis velocity as the block's argument and this as its
                    // completion, and the first step runs at once.
                    outcome = (flingBlock.create(axisVelocity, this) as FlingBlock).invokeSuspend(Result.success(Unit))
                    if (outcome !== suspended) {
                        outcome = Unit
                    }
                }
                // Both paths meet here; a non-suspended outcome was already turned into Unit, so
                // only a suspension returns early.
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
