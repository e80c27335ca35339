/*
 * Continuation for SafeFlow.collectSafely. On resume it records the result, sets the label's top
 * bit and passes itself back into collectSafely on the same SafeFlow.
 */
package data.flow;

import ue.e_2;
import we.c_2;

public final class StepSevenContinuation extends c_2 {
    public final SafeFlow safeFlow;

    public Object savedValue;
    public Object localResult;
    public int label;

    public StepSevenContinuation(SafeFlow f, e_2 c) {
        super(c);
        this.safeFlow = f;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        localResult = r;
        // flag the state machine as resumed
        label |= 0x80000000;
        return safeFlow.collectSafely(this);
    }
}
