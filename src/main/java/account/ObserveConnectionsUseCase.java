package account;

import app.flow.sharing.MutableStateFlow;
import sharing.StateFlows;

import data.flow.StateFlowWrapper;

import collections.EmptyTypeArgs;

public final class ObserveConnectionsUseCase {
    /**
     * Starts as the shared empty list, and the wrapper below exposes this same state.
     */
    public final MutableStateFlow connectionsState = StateFlows.createMutableStateFlow(EmptyTypeArgs.empty);
    public final StateFlowWrapper connectionsFlow = new StateFlowWrapper(this.connectionsState);
}
