/*
 * Suspension frame for MessageCollector.handleMessage, held through target. On resume,
 * invokeSuspend records the outcome in result and sets the sign bit of label. It then calls
 * handleMessage again with a null first argument and this frame, and returns that call's result.
 */
package app.chat2;

import app.chat.message.ChatMessageResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CancelContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public MessageCollector collector;
    public ChatMessageResponse response;
    public final MessageCollector target;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.target.handleMessage(null, this);
    }

    public CancelContinuation(MessageCollector messageCollector, Continuation continuation) {
        super(continuation);
        this.target = messageCollector;
    }
}
