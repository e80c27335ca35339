// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that wraps its receiver and node in a ScopeAdapter built with 0, runs block on
 * that adapter and completes with Unit.
 */
public class ScopedSuspendBlock(
    @JvmField public val block: Function2<Any?, Any?, Any?>,
    @JvmField public val node: DraggableNode,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField public var label: Int = 0

    /**
     * Filled by create from the first invoke argument; it is null until then.
     */
    @JvmField public var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy shares block and node but gets its own receiver and label.
        val copy = ScopedSuspendBlock(block, node, completion as Continuation<Any?>)
        copy.receiver = value
        return copy
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ScopedSuspendBlock).invokeSuspend(Result.success(Unit))
    }

    // label 0: first run; label 1: resumed after the block suspended
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = receiver
                val adapter = ScopeAdapter(0, scope, node)
                // Advanced before the call so a resume after suspension goes straight to label 1.
                label = 1
                if (block.invoke(adapter, this) === suspended) {
                    return suspended
                }
            }
            // A failure from block is rethrown; a success value is dropped.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
