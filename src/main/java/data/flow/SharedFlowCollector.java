package data.flow;

import td.a_2;
import ue.e_2;
import app.flow.sharing.h_2;
import app.flow.sharing.l0_2;
import app.flow.sharing.p0_2;

/**
 * Exposes the wrapped l0_2 only as a p0_2 and forwards collect, nothing else.
 */
public final class SharedFlowCollector implements p0_2 {
    public final p0_2 sharedFlow;

    public SharedFlowCollector(l0_2 sharedFlow) {
        super();
        a_2.p(sharedFlow, "sharedFlow");
        this.sharedFlow = sharedFlow;
    }

    @Override
    public Object collect(h_2 collector, e_2 continuation) {
        return sharedFlow.collect(collector, continuation);
    }
}
