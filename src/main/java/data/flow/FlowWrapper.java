package data.flow;

import td.a_2;
import ue.e_2;
import app.flow.sharing.g_2;
import app.flow.sharing.h_2;

/**
 * Delegates collect to the wrapped flow without any behaviour of its own.
 */
public final class FlowWrapper implements g_2 {
    public final g_2 flow;

    public FlowWrapper(g_2 flow) {
        super();
        // flow goes through a_2.p before it is stored.
        a_2.p(flow, "flow");
        this.flow = flow;
    }

    @Override
    public Object collect(h_2 collector, e_2 continuation) {
        return flow.collect(collector, continuation);
    }
}
