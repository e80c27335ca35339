/*
 * Continuation for ResultSink.update, with two save slots. On resume it stores the result, sets
 * the label's top bit and calls update again with itself.
 */
package data.flow;

import ue.e_2;
import we.c_2;

public final class StepSixContinuation extends c_2 {
    public final ResultSink resultSink;

    public Object savedValue;
    public Object savedExtra;
    public Object localResult;
    public int label;

    public StepSixContinuation(ResultSink handler, e_2 c) {
        super(c);
        this.resultSink = handler;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        localResult = r;
        // flag the state machine as resumed
        label |= 0x80000000;
        return resultSink.update(this);
    }
}
