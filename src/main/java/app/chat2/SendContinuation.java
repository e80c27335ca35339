/*
 * Frame for ChatRepository.disconnect, with a repository slot and a Mutex slot. invokeSuspend
 * saves the outcome and sets the sign bit of label. It then calls disconnect on target with this
 * frame and returns what that call returns.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class SendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ChatRepository repository;
    public Mutex mutex;
    public final ChatRepository target;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.target.disconnect(this);
    }

    public SendContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.target = chatRepository;
    }
}
