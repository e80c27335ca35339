/*
 * Keeps a state flow of connections that starts as an empty list, plus a wrapper around that same
 * flow for readers.
 */
package account;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import data.flow.StateFlowWrapper;

import kotlin.collections.CollectionsKt;

public final class ObserveConnectionsUseCase {
    public final MutableStateFlow connectionsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final StateFlowWrapper connectionsFlow = new StateFlowWrapper(this.connectionsState);
}
