/*
 * Closes its owner when resumed, and closes it with the cause when cancelled. The cause goes to
 * EdgeToEdgeBase.onCancelled only when that close returns false and the cancelled flag is not set.
 */
package app.channel;

import base.EdgeToEdgeBase;
import coroutine.CancellableContinuation;
import kotlin.Unit;

public final class CancellableResumeWaiter extends CancellableContinuationImpl implements CancellableWaiter {
    @Override
    public final boolean isActive() {
        return super.isActive();
    }
    @Override
    public final void onCancellation(Throwable cause, boolean cancelled) {
        if (!owner.close(cause) && !cancelled) {
            EdgeToEdgeBase.onCancelled(context, cause);
        }
    }
    @Override
    public final void onResume(Object value) {
        // The cast requires a Unit, or any other value fails with ClassCastException.
        Unit unit = (Unit) value;
        owner.close((Throwable) null);
    }

    public CancellableResumeWaiter(CancellableContinuation context, BufferedChannel bufferedChannel, boolean initParentJob, boolean active) {
        super(context, bufferedChannel, initParentJob, active);
    }
}
