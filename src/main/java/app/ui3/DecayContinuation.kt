// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import input.PointerChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.z_2

// Holds the state of DragGestures.awaitDragOrCancel between suspensions
public class DecayContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField public var change: PointerChange? = null

    @JvmField public var ref: z_2? = null

    @JvmField public var result: Any? = null

    @JvmField public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw resumption value, which may wrap a failure, so awaitDragOrCancel can read
        // it when it re-enters.
        this.result = result.value
        // Setting the sign bit marks this continuation as already running, so the callee resumes
        // from its saved label instead of creating a new continuation.
        label = label or Int.MIN_VALUE
        return DragGestures.awaitDragOrCancel(null, 0L, this)
    }
}
