/*
 * Suspension state for EdgeToEdgeBase.receiveImpl. On resume it stores the outcome, sets the sign
 * bit of label and calls receiveImpl with two nulls and itself.
 */
package app.channel;

import base.EdgeToEdgeBase;
import continuation.ContinuationImpl;
import coroutine.Continuation;
import kotlin.jvm.functions.Function0;

public final class ReceiveContinuation extends ContinuationImpl {
    public Function0 block;
    public int label;
    public Object result;
    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return EdgeToEdgeBase.receiveImpl(null, null, this);
    }
    public ReceiveContinuation(Continuation continuation) {
        super(continuation);
    }
}
