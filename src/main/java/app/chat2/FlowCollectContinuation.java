/*
 * Suspension frame for ChatRepository.connect, with slots for a repository, a long argument and a
 * Mutex. Resuming stores the outcome and sets the sign bit of label. It then calls target.connect
 * with 0L and this frame, returning that call's result.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ChatRepository repository;
    public long argument;
    public Mutex mutex;
    public final ChatRepository target;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.target.connect(0L, this);
    }

    public FlowCollectContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.target = chatRepository;
    }
}
