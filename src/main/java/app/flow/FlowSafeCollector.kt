/*
 * Runs a body around a FlowScope in a way chosen by kind. Kinds 0 and 1 let the scope proceed; if
 * that throws, they hand the body an emitter and the error so it can rethrow or swallow it. Kinds
 * 2, 3 and 5 call the body with the scope's value and a wrapper or callback around the scope. The
 * remaining kinds await fetch first and pass its result to the body with a wrapper.
 */
package app.flow

import app.call.FlowCall
import app.callback.ScopeCallback
import app.handle.FlowScopeHandle
import app.pipeline.FlowScope
import app.request.FlowEmitterBuilder
import app.wrapper.FlowScopeAdapter
import app.wrapper.FlowScopeView
import app.wrapper.FlowWrapper

class FlowSafeCollector(
    private val kind: Int,
    private val body: suspend (Any?, Any?) -> Any?,
) {

    suspend operator fun invoke(scope: Any?, value: Any?) {
        when (kind) {
            0, 3 -> collectFlow(scope as FlowScope)
            1, 2, 5 -> collectWith(scope as FlowScope, value)
            else -> collectSafely(scope as FlowScope)
        }
    }

    suspend fun collectWith(scope: FlowScope, value: Any?) {
        when (kind) {
            1 -> {
                try {
                    scope.proceed()
                } catch (cause: Throwable) {
                    // Kind 1 wraps the scope's value as a builder, whereas kind 0 asks the
                    // FlowCall held there for its emitter.
                    val emitter = BuilderFlowEmitter(scope.value as FlowEmitterBuilder)
                    // The handler returns the error to rethrow, or null to swallow it.
                    val error = body(emitter, cause) as Throwable?
                    if (error != null) throw error
                }
            }
            // Here the value comes first and the callback second, the reverse of kinds 3 and 5.
            2 -> body(scope.value, ScopeCallback(1, scope))
            else -> body(FlowScopeAdapter(scope), scope.value)
        }
    }

    suspend fun collectFlow(scope: FlowScope) {
        when (kind) {
            0 -> {
                try {
                    scope.proceed()
                } catch (cause: Throwable) {
                    val emitter = (scope.value as FlowCall).emitter()
                    // The handler returns the error to rethrow, or null to swallow it.
                    val error = body(emitter, cause) as Throwable?
                    if (error != null) throw error
                }
            }
            else -> body(FlowScopeView(scope), scope.value)
        }
    }

    suspend fun collectSafely(scope: FlowScope) {
        when (kind) {
            4 -> {
                val source = FlowWrapper(scope)
                val values = scope.fetch()
                body(source, values)
            }
            else -> {
                val source = FlowScopeHandle(scope)
                val values = scope.fetch()
                body(source, values)
            }
        }
    }
}
