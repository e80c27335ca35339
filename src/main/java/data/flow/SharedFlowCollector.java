/*
 * Shows a MutableSharedFlow only through the read-only SharedFlow interface, forwarding collection
 * and the replay cache to it.
 */
package data.flow;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

public final class SharedFlowCollector implements SharedFlow {
    /**
     * The field is typed as SharedFlow, so holders of this object cannot reach emit or
     * resetReplayCache through it without a cast.
     */
    public final SharedFlow sharedFlow;

    public SharedFlowCollector(MutableSharedFlow sharedFlow) {
        super();
        // A null source throws here, before the field is assigned.
        Intrinsics.checkNotNullParameter(sharedFlow, "sharedFlow");
        this.sharedFlow = sharedFlow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return sharedFlow.collect(collector, continuation);
    }

    @Override
    public List getReplayCache() {
        return sharedFlow.getReplayCache();
    }
}
