/*
 * Continuation for ResultSink.await. On resume it stores the result in localResult, sets the
 * label's top bit and calls await again with itself.
 */
package data.flow;

import ue.e_2;
import we.c_2;

public final class StepThreeContinuation extends c_2 {
    public final ResultSink resultSink;

    public Object localResult;
    public int label;

    public StepThreeContinuation(ResultSink handler, e_2 c) {
        super(c);
        this.resultSink = handler;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        localResult = r;
        // flag the state machine as resumed
        label |= 0x80000000;
        return resultSink.await(this);
    }
}
