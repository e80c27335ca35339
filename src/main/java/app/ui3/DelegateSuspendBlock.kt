// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Two-argument suspend lambda that ignores its first argument, runs delegate.execute once and
 * completes with Unit.
 */
public class DelegateSuspendBlock(
    @JvmField public val delegate: SuspendDelegate,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField public var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // create drops the value and returns a fresh instance at label 0, so each invoke runs its
        // own state machine.
        return DelegateSuspendBlock(delegate, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DelegateSuspendBlock).invokeSuspend(Result.success(Unit))
    }

    // label 0: first run; label 1: resumed after the delegate suspended
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // The label moves to 1 before the call so that a resume after suspension takes the
                // second branch.
                label = 1
                if (delegate.execute(this) === suspended) {
                    return suspended
                }
            }
            // On resume only a failure from the delegate matters; any success value is discarded.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
