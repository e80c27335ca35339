/*
 * Holds one segment of a channel's cells in an atomic array and settles a cell whose waiter is
 * cancelled. Each cell owns two slots, an element and a state. resumeCell marks a still-waiting
 * cell as interrupted through casState and clears its element. It then runs cleanupCell, which
 * notifies the channel only for a receiver and always calls tryRemove. A sender's element goes to
 * the channel's onUndeliveredElement handler when one is set.
 */
package app.channel;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.jvm.functions.Function1;

import callbacks.ChannelUtilsKt;
import cells.CellWaiter;
import checks.Intrinsics;
import coroutine.CancellableContinuation;
import jobs.SegmentListener;
import segments.Segment;

public final class ChannelSegment extends Segment {
    public final BufferedChannel channel;
    /**
     * The length is 2 * SEGMENT_SIZE: cell i keeps its element at 2i and its state at 2i + 1, so
     * cell 3 uses slots 6 and 7.
     */
    public final AtomicReferenceArray data;
    public final Object getState(int i) {
        return this.data.get((i * 2) + 1);
    }
    /**
     * With notify set, the channel receives the global cell number SEGMENT_SIZE * id + i, so cell
     * 5 of segment 2 becomes 2 * SEGMENT_SIZE + 5.
     */
    public final void cleanupCell(int i, boolean notify) {
        if (notify) {
            Intrinsics.checkNotNull(this.channel);
            this.channel.onCellCleaned((ChannelConstants.SEGMENT_SIZE * this.id) + i);
        }
        tryRemove();
    }
    @Override
    public final int getSegmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }
    public ChannelSegment(long segmentIndex, ChannelSegment channelSegment, BufferedChannel channel, int i) {
        super(segmentIndex, channelSegment, i);
        this.channel = channel;
        this.data = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }
    @Override
    public final void resumeCell(int i, CancellableContinuation context) {
        boolean isSender;
        int segmentSize = ChannelConstants.SEGMENT_SIZE;
        // An index of SEGMENT_SIZE or more stands for the sender of cell i - SEGMENT_SIZE, so
        // SEGMENT_SIZE + 4 means the sender of cell 4.
        if (i >= segmentSize) {
            isSender = true;
        } else {
            isSender = false;
        }
        if (isSender) {
            i -= segmentSize;
        }
        // The element is read once, before any state change, so the handler receives the value
        // present on entry even though the cell is cleared below.
        Object element = this.data.get(i * 2);
        // Loops when the state CAS below loses a race or another thread is still resuming the cell;
        // every other path returns or throws.
        while (true) {
            Object state = getState(i);
            if ((state instanceof SegmentListener) || (state instanceof WaiterHolder)) {
                // After a successful swap this thread owns the cleanup. If the swap fails, the
                // loop rereads the state.
                if (casState(i, state, isSender ? ChannelConstants.INTERRUPTED_SEND : ChannelConstants.INTERRUPTED_RCV)) {
                    setElement(i, null);
                    cleanupCell(i, !isSender);
                    if (isSender) {
                        Intrinsics.checkNotNull(this.channel);
                        Function1 onUndelivered = this.channel.onUndeliveredElement;
                        if (onUndelivered != null) {
                            ChannelUtilsKt.callUndeliveredElement(onUndelivered, element, context);
                            return;
                        }
                        return;
                    }
                    return;
                }
            } else if (state == ChannelConstants.INTERRUPTED_SEND || state == ChannelConstants.INTERRUPTED_RCV) {
                setElement(i, null);
                if (isSender) {
                    Intrinsics.checkNotNull(this.channel);
                    Function1 onUndelivered = this.channel.onUndeliveredElement;
                    if (onUndelivered != null) {
                        ChannelUtilsKt.callUndeliveredElement(onUndelivered, element, context);
                        return;
                    }
                    return;
                }
                return;
            } else if (state != ChannelConstants.POISONED && state != ChannelConstants.DONE_RCV) {
                if (state != ChannelConstants.RESUMING_BY_RCV) {
                    if (state != ChannelConstants.RESUMING_BY_EB) {
                        // A closed channel ends the call without touching the cell, and a state
                        // not checked in this chain throws.
                        if (state == ChannelConstants.CHANNEL_CLOSED) {
                            return;
                        }
                        throw new IllegalStateException(("unexpected state: " + state).toString());
                    }
                    continue;
                }
                continue;
            }
        }
    }
    /**
     * Returns false without writing once the state slot holds anything other than expected, and
     * the caller must then reread the state, as resumeCell does.
     */
    public final boolean casState(int i, Object expected, Object update) {
        AtomicReferenceArray data = this.data;
        boolean swapped = true;
        int index = (i * 2) + 1;
        // retry while the slot still holds the expected value
        while (!data.compareAndSet(index, expected, update)) {
            if (data.get(index) != expected) {
                swapped = false;
                break;
            }
        }
        return swapped;
    }
    public final void setElement(int i, Object element) {
        this.data.set(i * 2, element);
    }
    /**
     * Overwrites the state slot with a plain set rather than a CAS, whatever state it held before.
     */
    public final void setWaiter(int i, CellWaiter waiter) {
        this.data.set((i * 2) + 1, waiter);
    }
}
