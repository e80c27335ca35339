// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Same state machine as ScopedSuspendBlock, but the ScopeAdapter is built with 1 and the
 * ScrollLogic, and the constructor takes completion before block.
 */
public class ScopedSuspendBlockWithReceiver(
    @JvmField public val logic: ScrollLogic,
    completion: Continuation<Any?>?,
    @JvmField public val block: Function2<Any?, Any?, Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField public var label: Int = 0

    /**
     * Set by create from the first invoke argument and wrapped in the adapter.
     */
    @JvmField public var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val block = this.block
        // Arguments follow the constructor order: logic, then completion, then block.
        val copy = ScopedSuspendBlockWithReceiver(logic, completion as Continuation<Any?>, block)
        copy.receiver = value
        return copy
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ScopedSuspendBlockWithReceiver).invokeSuspend(Result.success(Unit))
    }

    // label 0: first run; label 1: resumed after the block suspended
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = receiver
                // Each run builds its own adapter, so the block sees the receiver bound by create.
                val adapter = ScopeAdapter(1, scope, logic)
                // Set before the call so a resume after suspension enters the label 1 branch.
                label = 1
                if (block.invoke(adapter, this) === suspended) {
                    return suspended
                }
            }
            // Only a failure from the block is surfaced; its result is replaced by Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
