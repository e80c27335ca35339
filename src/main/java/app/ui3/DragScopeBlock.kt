// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui3

import geometry.PointOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that passes its receiver scope and the drag start offset to the node's
 * onDragStarted callback, then completes with Unit.
 */
public class DragScopeBlock(
    @JvmField public val node: DraggableNode,
    @JvmField public val startOffset: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField public var label: Int = 0

    /**
     * Set by create from the first invoke argument and handed to onDragStarted as its scope.
     */
    @JvmField public var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = DragScopeBlock(node, startOffset, completion as Continuation<Any?>)
        copy.receiver = value
        return copy
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DragScopeBlock).invokeSuspend(Result.success(Unit))
    }

    // label 0: first run; label 1: resumed after the callback suspended
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = receiver
                // The callback is read from the node when the block first runs, not when the block
                // is constructed.
                val onDragStarted = node.onDragStarted
                // startOffset holds the offset in packed Long form, and PointOffset wraps it back
                // into an offset value.
                val offset = PointOffset(startOffset)
                // Advanced before the call so a resume after suspension lands in the label 1
                // branch.
                label = 1
                if (onDragStarted.invoke(scope, offset, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
