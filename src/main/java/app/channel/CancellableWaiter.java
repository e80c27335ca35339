/*
 * Joins coroutine scope and channel-waiter operations into one type that adds no members.
 */
package app.channel;

import kotlinx.coroutines.CoroutineScope;

public interface CancellableWaiter extends CoroutineScope, ChannelWaiterOps {
}
