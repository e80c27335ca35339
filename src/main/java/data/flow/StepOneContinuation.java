/*
 * Continuation for ResultSink.awaitLocked. On resume it stores the result, sets bit 31 of label,
 * which makes it negative while the low bits are kept, and calls awaitLocked again with itself.
 */
package data.flow;

import ue.e_2;
import we.c_2;

public final class StepOneContinuation extends c_2 {
    public Object savedValue;
    public ai.c_2 mutex;
    public Object localResult;
    public int label;

    public final ResultSink resultSink;

    public StepOneContinuation(ResultSink resultSink, e_2 c) {
        super(c);
        this.resultSink = resultSink;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        localResult = r;
        // flag the state machine as resumed
        label |= 0x80000000;
        return resultSink.awaitLocked(this);
    }
}
