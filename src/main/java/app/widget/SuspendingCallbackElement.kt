/*
 * A coroutine context element through which a caller hands a CallbackValue to a producer channel
 * and then suspends. awaitCallback stores its continuation in the shared pending reference,
 * cancels whichever one was stored before, and registers a cancellation handler built from scope.
 * It then offers the value to scope, which must also be a ProducerChannel.
 */
package app.widget

import h1.DispatchingLambda
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import t0.CallbackValue
import app.channel.CancellableWaiter
import app.channel.ProducerChannel

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "REDUNDANT_ELSE_IN_WHEN",
    "VARIABLE_WITH_REDUNDANT_INITIALIZER",
    "RemoveExplicitTypeArguments",
    "USELESS_ELVIS",
    "RedundantSuppression"
)
class SuspendingCallbackElement(
    val pending: AtomicReference<Any?>,
    val scope: CancellableWaiter
) : CallbackElement {

    /**
     * Folding visits only this element.
     */
    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R = operation(initial, this)

    /**
     * The Nothing return type means this never resumes normally; it can end only with an
     * exception, such as cancellation.
     */
    suspend fun awaitCallback(value: CallbackValue): Nothing =
        suspendCancellableCoroutine<Nothing> { cont ->
            cont.invokeOnCancellation(DispatchingLambda(18, scope))
            // Keep only the newest continuation; drop any older pending one.
            val old = pending.getAndSet(cont) as CancellableContinuation<*>?
            old?.cancel(null)
            (scope as ProducerChannel).trySend(value)
        }
}
