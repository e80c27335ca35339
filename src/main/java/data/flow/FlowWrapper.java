/*
 * Wraps another Flow and hands every collection straight to it, so collectors see exactly the
 * wrapped flow's values. The constructor rejects a null flow.
 */
package data.flow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapper implements Flow {
    public final Flow flow;

    public FlowWrapper(Flow flow) {
        super();
        Intrinsics.checkNotNullParameter(flow, "flow");
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
