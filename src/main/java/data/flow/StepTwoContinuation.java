/*
 * Continuation for ResultSink.reload. On resume it stores the result, sets the label's top bit and
 * calls reload on the sink given at construction, passing itself.
 */
package data.flow;

import ue.e_2;
import we.c_2;

public final class StepTwoContinuation extends c_2 {
    public final ResultSink resultSink;

    public ResultSink handler;
    public Object localResult;
    public int label;

    public StepTwoContinuation(ResultSink handler, e_2 c) {
        super(c);
        this.resultSink = handler;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        localResult = r;
        // flag the state machine as resumed
        label |= 0x80000000;
        return resultSink.reload(this);
    }
}
