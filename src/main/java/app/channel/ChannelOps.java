/*
 * Declares a channel's receive operations: an iterator, cancel with a cause, suspending receive, a
 * select driven by a suspend lambda, and a non-suspending tryReceive.
 */
package app.channel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.channels.ChannelIterator;

public interface ChannelOps {
    ChannelIterator iterator();

    void cancel(CancellationException cancellationException);

    Object receive(Continuation receiveRequest);

    Object select(SuspendLambda suspendLambda);

    Object tryReceive();
}
