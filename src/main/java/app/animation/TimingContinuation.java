/*
 * Suspension state for the static FloatAnimator.animateWithVelocity: it keeps the animator and the
 * latest result, and on resume it re-enters that method with itself as the continuation.
 */
package app.animation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimingContinuation extends ContinuationImpl {
    public int label;
    public final FloatAnimator owner;

    // Persisted state needed for method arguments and local variables.
    public Object result;

    public TimingContinuation(FloatAnimator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The owner goes in as the first argument because the method is static.
        return FloatAnimator.animateWithVelocity(this.owner, null, 0.0f, 0.0f, null, this);
    }
}
