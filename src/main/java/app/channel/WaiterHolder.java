package app.channel;

import jobs.SegmentListener;

/**
 * Wraps a listener so a cell state can hold it; resumeCell treats it like a bare SegmentListener.
 */
public final class WaiterHolder {
    public final SegmentListener listener;
    @Override
    public final String toString() {
        return "WaiterEB(" + this.listener + ")";
    }

    public WaiterHolder(SegmentListener segmentListener) {
        this.listener = segmentListener;
    }
}
