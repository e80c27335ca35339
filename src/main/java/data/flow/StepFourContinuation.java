package data.flow;

import ue.e_2;
import we.c_2;

/**
 * Continuation state for fetch. savedValue is a slot the constructor leaves null.
 */
public final class StepFourContinuation extends c_2 {
    public final ResultSink resultSink;

    public Object savedValue;
    public Object localResult;
    public int label;

    public StepFourContinuation(ResultSink handler, e_2 c) {
        super(c);
        this.resultSink = handler;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        localResult = r;
        // flag the state machine as resumed
        label |= 0x80000000;
        // Hands this same object back to fetch each time it resumes.
        return resultSink.fetch(this);
    }
}
