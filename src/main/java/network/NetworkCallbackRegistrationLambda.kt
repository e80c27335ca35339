/*
 * Turns a connectivity callback into a producer of constraint states. With no network request
 * configured it closes the channel at once. Otherwise it starts a timeout coroutine, registers a
 * callback holding that job, and keeps the producer open until its channel closes.
 */
package network

import app.dispatch.DispatchLambda
import app.work.Log
import app.work.WorkConstraints
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class NetworkCallbackRegistrationLambda(
    private val constraints: WorkConstraints,
    private val controller: NetworkConstraintController
) {
    suspend operator fun invoke(waiter: ProducerScope<ConstraintsState>) {
        val request = constraints.networkRequest
        if (request == null) {
            waiter.close()
            return
        }
        // Launched in the producer's scope, so the timeout is cancelled together with the
        // producer.
        val timeoutJob = waiter.launch {
            NetworkConstraintTimeoutLambda(controller, waiter)(this)
        }
        val callback = NetworkCallbackRegistration(timeoutJob, waiter)
        Log.logger().log(TAG, "NetworkRequestConstraintController register callback")
        controller.manager.registerNetworkCallback(
            request,
            callback
        )
        // Stays suspended until the channel closes, then runs the dispatch lambda.
        waiter.awaitClose(DispatchLambda(19, controller, callback))
    }
}
