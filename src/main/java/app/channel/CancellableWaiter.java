package app.channel;

import jobs.CoroutineScope;

/**
 * Joins a coroutine scope with the waiter operations into one type.
 */
public interface CancellableWaiter extends CoroutineScope, ChannelWaiterOps {
}
