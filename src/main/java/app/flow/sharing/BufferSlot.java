/*
 * Collector slot for BufferedSharedFlow: allocate succeeds only while claimed is below zero,
 * claims the flow's replayIndex and lowers minCollectorIndex to it if needed; free resets the
 * slot.
 */
package app.flow.sharing;

import continuations.Continuation;
import coroutinecore.SuspendedContinuation;
import flowslots.FlowSlot;
import flowslots.SlottedFlow;

public final class BufferSlot extends FlowSlot {
    public long claimed;
    public SuspendedContinuation buffer;

    @Override
    public final boolean allocate(SlottedFlow owner) {
        BufferedSharedFlow state = (BufferedSharedFlow) owner;
        if (claimed >= 0) return false;
        long i = state.replayIndex;
        if (i < state.minCollectorIndex) state.minCollectorIndex = i;
        claimed = i;
        return true;
    }

    @Override
    public final Continuation[] free(SlottedFlow owner) {
        BufferedSharedFlow state = (BufferedSharedFlow) owner;
        long taken = claimed;
        claimed = -1;
        buffer = null;
        // The old index is saved before the reset so the flow receives the position this slot
        // held.
        return state.updateCollectorIndex(taken);
    }
}
