/*
 * Suspension state for FloatAnimator.animateWithCallback: it keeps the animator, the callback and
 * the latest result, and on resume it calls back into that method with itself as the continuation.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallbackContinuation extends ContinuationImpl {
    public int label;
    public final FloatAnimator holder;

    // Persisted state needed for method arguments and local variables.
    public Function1 callback;
    public Object result;

    public CallbackContinuation(FloatAnimator holder, Continuation completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Passes null and zero for the real arguments, so anything the method needs on resume must
        // come from this object's fields.
        return this.holder.animateWithCallback(null, 0.0f, null, this);
    }
}
