package app.channel;

import app.httpengine.OnCloseHandler;
import coroutine.Continuation;

/**
 * Operations a waiter offers: closing with an optional cause, close callbacks and resuming.
 */
public interface ChannelWaiterOps {
    boolean close(Throwable cause);

    void invokeOnClose(OnCloseHandler handler);

    Object resume(Object value, Continuation continuation);

    Object tryResume(Object value);

    boolean isClosed();
}
