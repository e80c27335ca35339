/*
 * One SharingStrategy class covers both modes by kind. start returns a FlowEmitAdapter built from
 * 2 and SharingCommand.START for kind 0; otherwise it returns one wrapping a StartLazilyBlock over
 * the given StateFlow. toString names the mode the same way.
 */
package app.flow.sharing;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import network.FlowEmitAdapter;

public final class SharingStartedMode implements SharingStrategy {
    // 0 starts eagerly, any other value starts lazily.
    public final int kind;

    public SharingStartedMode(int i) {
        this.kind = i;
    }

    @Override
    public final Flow start(StateFlow scope) {
        switch (this.kind) {
            case 0:
                return new FlowEmitAdapter(2, SharingCommand.START);
            default:
                return new FlowEmitAdapter(new StartLazilyBlock(scope, null));
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                return "SharingStarted.Eagerly";
            default:
                return "SharingStarted.Lazily";
        }
    }
}
