/*
 * Declares a waiter's close, the registration of a close handler, suspending and non-suspending
 * resume, and a closed-state query.
 */
package app.channel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ChannelWaiterOps {
    boolean close(Throwable cause);

    void invokeOnClose(Function1 handler);

    Object resume(Object value, Continuation continuation);

    Object tryResume(Object value);

    boolean isClosed();
}
