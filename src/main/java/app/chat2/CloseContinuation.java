/*
 * Carries the suspended state of ChatRepository.sendMessage. On resume the outcome lands in result
 * and label gains its sign bit. sendMessage is then called on target with a null first argument
 * and this object, and its result is returned.
 */
package app.chat2;

import app.chat.message.SentChatMessage;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CloseContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ChatRepository repository;
    public SentChatMessage message;
    public final ChatRepository target;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.target.sendMessage(null, this);
    }

    public CloseContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.target = chatRepository;
    }
}
