/*
 * Makes sure one widget session is running for info.id when called as a two-argument function. If
 * no session is running under the key from sessionKeyFor, it starts a new AppWidgetSession built
 * from the store, info and options. Otherwise it sends UpdateEvent to the session already stored
 * under that key.
 */
package app.widget

import android.content.Context
import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import t4.AppWidgetSessionLambdaState
import x7.sessionKeyFor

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
class AppWidgetSessionLambda(
    private val context: Context,
    private val info: TransitionPair,
    private val stateStore: AppWidgetSessionStore,
    private val options: Bundle,
    completion: Continuation<Any?>?
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be the session state and p2 the caller's continuation; the body runs directly on
     * that continuation, so the result is COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val session = p1 as AppWidgetSessionLambdaState
        val body: suspend () -> Unit = { update(session) }
        return body.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }

    // Starts a new session for the widget, or asks the running one to update.
    private suspend fun update(session: AppWidgetSessionLambdaState) {
        val ctx = context
        // isSessionRunning checks this key and the sessions map is read with the same key below,
        // so both lookups must derive it from the same id.
        val sessionId = sessionKeyFor(info.id)
        val supported = session.isSessionRunning(ctx, sessionId)
        if (!supported) {
            val m = AppWidgetSession(stateStore, info, options)
            session.startSession(ctx, m)
            return
        }
        val existing = session.sessions[sessionKeyFor(info.id)] as AppWidgetSession
        existing.sendEvent(UpdateEvent)
    }
}
