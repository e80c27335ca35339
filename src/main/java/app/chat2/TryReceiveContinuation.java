/*
 * Frame for ChatRepository.getSentMessages. Each resume records the outcome and ORs
 * Integer.MIN_VALUE into label. It then calls target.getSentMessages with this frame alone and
 * returns that call's value.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TryReceiveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ChatRepository repository;
    public final ChatRepository target;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.target.getSentMessages(this);
    }

    public TryReceiveContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.target = chatRepository;
    }
}
