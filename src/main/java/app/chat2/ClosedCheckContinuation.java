/*
 * Frame for ChatRepository.extractMessages. invokeSuspend stores the outcome and sets the sign bit
 * of label. It then calls extractMessages on target with null and this frame, returning its
 * result.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClosedCheckContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatRepository target;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.target.extractMessages(null, this);
    }

    public ClosedCheckContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.target = chatRepository;
    }
}
