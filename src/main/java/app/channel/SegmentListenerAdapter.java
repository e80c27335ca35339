package app.channel;

import jobs.SegmentHandler;
import jobs.SegmentListener;
import segments.Segment;

/**
 * Forwards each segment removal unchanged to the wrapped handler.
 */
public final class SegmentListenerAdapter implements SegmentListener {
    public final SegmentHandler delegate;
    @Override
    public final void onSegmentRemoved(Segment segment, int index) {
        delegate.onSegmentRemoved(segment, index);
    }

    public SegmentListenerAdapter(SegmentHandler segmentHandler) {
        this.delegate = segmentHandler;
    }
}
