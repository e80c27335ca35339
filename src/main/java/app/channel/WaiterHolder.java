/*
 * Immutable box around a Waiter, which ChannelSegment.resumeCell accepts as a waiting state;
 * toString labels it WaiterEB.
 */
package app.channel;

import kotlinx.coroutines.Waiter;

public final class WaiterHolder {
    public final Waiter listener;
    @Override
    public final String toString() {
        return "WaiterEB(" + this.listener + ")";
    }

    public WaiterHolder(Waiter segmentListener) {
        this.listener = segmentListener;
    }
}
