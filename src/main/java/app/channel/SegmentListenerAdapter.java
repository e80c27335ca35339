/*
 * Lets a CancellableContinuationImpl serve as a Waiter by passing invokeOnCancellation, with the
 * same segment and index, straight to the wrapped continuation.
 */
package app.channel;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public final class SegmentListenerAdapter implements Waiter {
    public final CancellableContinuationImpl delegate;
    @Override
    public final void invokeOnCancellation(Segment segment, int index) {
        delegate.invokeOnCancellation(segment, index);
    }

    public SegmentListenerAdapter(CancellableContinuationImpl segmentHandler) {
        this.delegate = segmentHandler;
    }
}
