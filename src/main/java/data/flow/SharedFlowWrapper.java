/*
 * Forwards each MutableSharedFlow operation to one held flow and adds no behaviour of its own:
 * collection, reading and resetting the replay cache, emitting, and the subscription count.
 */
package data.flow;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SharedFlowWrapper implements MutableSharedFlow {
    public final MutableSharedFlow sharedFlow;

    public SharedFlowWrapper(MutableSharedFlow sharedFlow) {
        super();
        // The constructor makes no null check, so a null flow only surfaces as a
        // NullPointerException on the first forwarded call.
        this.sharedFlow = sharedFlow;
    }

    @Override
    public List getReplayCache() {
        return sharedFlow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return sharedFlow.collect(collector, continuation);
    }

    @Override
    public void resetReplayCache() {
        sharedFlow.resetReplayCache();
    }

    @Override
    public boolean tryEmit(Object value) {
        // tryEmit returns false instead of suspending when the held flow cannot take the value at
        // once; emit below is the suspending path.
        return sharedFlow.tryEmit(value);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return sharedFlow.emit(value, continuation);
    }

    @Override
    public StateFlow getSubscriptionCount() {
        return sharedFlow.getSubscriptionCount();
    }
}
