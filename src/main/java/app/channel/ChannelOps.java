package app.channel;

import java.util.concurrent.CancellationException;

import continuation.SuspendLambda;
import requests.ReceiveRequest;

/**
 * Receive-side operations of a channel: iterate, cancel, receive, select and non-suspending
 * tryReceive.
 */
public interface ChannelOps {
    ChannelIterator iterator();

    void cancel(CancellationException cancellationException);

    Object receive(ReceiveRequest receiveRequest);

    Object select(SuspendLambda suspendLambda);

    Object tryReceive();
}
