/*
 * Resumable frame bound to a ConnectionStateCollector. Each invokeSuspend saves the incoming
 * outcome and ORs Integer.MIN_VALUE into label. It then re-enters target.handleState with null and
 * itself, passing back whatever handleState returns.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChannelCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ConnectionStateCollector collector;
    public final ConnectionStateCollector target;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.target.handleState(null, this);
    }

    public ChannelCollectContinuation(ConnectionStateCollector messageCollector, Continuation continuation) {
        super(continuation);
        this.target = messageCollector;
    }
}
