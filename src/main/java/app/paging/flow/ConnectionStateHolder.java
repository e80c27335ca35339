package app.paging.flow;

import app.flow.sharing.MutableSharedFlow;
import app.flow.sharing.SharedFlowFactory;
import data.flow.SharedFlowCollector;

public final class ConnectionStateHolder {
    public final MutableSharedFlow state = SharedFlowFactory.create(0, 0, null, 7);
    /**
     * connection collects from the same flow instance that state holds.
     */
    public final SharedFlowCollector connection = new SharedFlowCollector(state);
}
