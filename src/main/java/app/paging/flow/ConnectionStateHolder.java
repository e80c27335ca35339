/*
 * Owns a shared flow with no replay and no extra buffer that suspends emitters on overflow. A
 * SharedFlowCollector is built over it, and state must be declared first because that collector is
 * built from it.
 */
package app.paging.flow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import data.flow.SharedFlowCollector;

public final class ConnectionStateHolder {
    public final MutableSharedFlow state = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final SharedFlowCollector connection = new SharedFlowCollector(state);
}
