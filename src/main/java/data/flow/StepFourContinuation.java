/*
 * Continuation built on ContinuationImpl that resumes ResultSink.fetch. On resume it stores the
 * result in localResult, sets the label's top bit and calls fetch again with itself.
 */
package data.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFourContinuation extends ContinuationImpl {
    public final ResultSink resultSink;

    public Object savedValue;
    public Object localResult;
    public int label;

    public StepFourContinuation(ResultSink handler, Continuation c) {
        super(c);
        this.resultSink = handler;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        localResult = r;
        // flag the state machine as resumed
        label |= 0x80000000;
        return resultSink.fetch(this);
    }
}
