package data.flow;

import td.a_2;
import ue.e_2;
import app.flow.sharing.d1_2;
import app.flow.sharing.h_2;

/**
 * Forwards collect and getValue to stateFlow, so getValue reports whatever the wrapped instance
 * holds now.
 */
public final class StateFlowWrapper implements d1_2 {
    public final d1_2 stateFlow;

    public StateFlowWrapper(d1_2 stateFlow) {
        super();
        // stateFlow goes through a_2.p before it is assigned.
        a_2.p(stateFlow, "stateFlow");
        this.stateFlow = stateFlow;
    }

    @Override
    public Object collect(h_2 collector, e_2 continuation) {
        return stateFlow.collect(collector, continuation);
    }

    @Override
    public Object getValue() {
        return stateFlow.getValue();
    }
}
