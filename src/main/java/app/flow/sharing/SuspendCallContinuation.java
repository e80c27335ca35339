/*
 * Resumable frame for source.call: invokeSuspend records the result, sets the sign bit of label
 * and calls source.call(0, this) again, passing itself as the continuation.
 */
package app.flow.sharing;

import continuations.Continuation;
import coroutineimpl.ContinuationImpl;
import sources.SuspendCallSource;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final SuspendCallSource source;
    public int label;
    public Object result;

    public SuspendCallContinuation(SuspendCallSource source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return source.call(0, this);
    }
}
