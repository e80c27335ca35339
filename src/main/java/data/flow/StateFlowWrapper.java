/*
 * Shows a wrapped StateFlow through the read-only StateFlow interface and forwards collection, the
 * current value and the replay cache to it.
 */
package data.flow;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowWrapper implements StateFlow {
    public final StateFlow stateFlow;

    public StateFlowWrapper(StateFlow stateFlow) {
        super();
        Intrinsics.checkNotNullParameter(stateFlow, "stateFlow");
        this.stateFlow = stateFlow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return stateFlow.collect(collector, continuation);
    }

    @Override
    public Object getValue() {
        // Reads the wrapped flow's value at call time and caches nothing, so two calls can differ
        // if the source changes in between.
        return stateFlow.getValue();
    }

    @Override
    public List getReplayCache() {
        return stateFlow.getReplayCache();
    }
}
