// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import input.PointerChange
import input.PointerScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.y_2

// Holds the state of DragGestures.awaitSlopOrCancel between suspensions
public class ScrollStateContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    /**
     * These fields keep the locals of awaitSlopOrCancel that must survive a suspension, such as
     * the pointer scope, slop state, current change and distance.
     */
    @JvmField public var block: Function2<Any?, Any?, Any?>? = null

    @JvmField public var pointerScope: PointerScope? = null

    @JvmField public var ref: y_2? = null

    @JvmField public var slopState: DragSlopState? = null

    @JvmField public var change: PointerChange? = null

    @JvmField public var distance: Float = 0f

    @JvmField public var result: Any? = null

    @JvmField public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw resumption value, possibly a wrapped failure, for the callee.
        this.result = result.value
        // The sign bit tells awaitSlopOrCancel that this continuation is being resumed, so it
        // continues from the stored label.
        label = label or Int.MIN_VALUE
        return DragGestures.awaitSlopOrCancel(null, 0L, 0, null, this)
    }
}
