/*
 * Suspension state for FloatAnimator.animateTo that holds the animator and the latest result; on
 * resume it re-enters animateTo with itself as the continuation.
 */
package app.animation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public int label;
    public final FloatAnimator owner;
    public Object result;

    public OwnerContinuation(FloatAnimator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Null and zero are passed in place of the real arguments.
        return this.owner.animateTo(null, 0.0f, null, this);
    }
}
