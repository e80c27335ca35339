/*
 * Starts a widget session body when called as a two-argument function: p1 is the transport and p2
 * the caller's continuation. runSession wraps a new, empty AtomicReference and the transport in a
 * SuspendingCallbackElement. It passes that element to withElement, together with a
 * ScopedWidgetLambda built from the controller, context and provider.
 */
package app.widget

import android.content.Context
import j4.WidgetProvider
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.channel.CancellableWaiter
import x7.withElement

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "REDUNDANT_ELSE_IN_WHEN",
    "VARIABLE_WITH_REDUNDANT_INITIALIZER",
    "RemoveExplicitTypeArguments",
    "USELESS_ELVIS",
    "UNUSED_PARAMETER",
    "RedundantSuppression"
)
class WidgetSessionLambda(
    private val controller: AppWidgetSessionStore,
    private val context: Context,
    private val provider: WidgetProvider,
    completion: Continuation<Any?>?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val transport = p1 as CancellableWaiter
        val body: suspend () -> Unit = { runSession(transport) }
        return body.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }

    private suspend fun runSession(transport: CancellableWaiter) {
        // A fresh reference for each run means each run's element keeps its own pending
        // continuation and cannot cancel another run's.
        val reference = AtomicReference<Any?>(null)
        val waiter = SuspendingCallbackElement(reference, transport)
        withElement(waiter, ScopedWidgetLambda(controller, context, provider, null))
    }
}
