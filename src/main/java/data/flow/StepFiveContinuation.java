/*
 * Continuation that carries ResultSink.withLock across a suspension. On resume it stores the
 * result, sets the label's top bit and calls withLock again, passing itself and a null second
 * argument.
 */
package data.flow;

import kotlin.jvm.functions.Function1;
import ue.e_2;
import we.c_2;

public final class StepFiveContinuation extends c_2 {
    public final ResultSink resultSink;
    public Object savedValue;
    public Function1 handler;
    public ai.a_2 mutex;
    public Object localResult;
    public int label;

    public StepFiveContinuation(ResultSink handler, e_2 c) {
        super(c);
        this.resultSink = handler;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        localResult = r;
        // flag the state machine as resumed
        label |= 0x80000000;
        // Setting the bit leaves the low bits intact: a label of 2 becomes 0x80000002.
        return resultSink.withLock(this, null);
    }
}
