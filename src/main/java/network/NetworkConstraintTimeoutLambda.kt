/*
 * Waits for the controller's timeout, logs, then offers ConstraintsNotMet(7) to the producer if
 * nothing cancelled it first.
 */
package network

import app.work.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal class NetworkConstraintTimeoutLambda(
    private val constraints: NetworkConstraintController,
    private val producer: ProducerScope<ConstraintsState>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(constraints.timeoutMillis)
        Log.logger().log(TAG, "NetworkRequestConstraintController didn't receive neither  onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after ${constraints.timeoutMillis} ms"
        )
        // trySend does not suspend; if the channel is already closed or full, the value is
        // dropped.
        producer.trySend(ConstraintsNotMet(7))
    }
}
