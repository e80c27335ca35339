/*
 * Feeds values through a transform chosen by kind. Kinds 0 and 1 pass the scope's value and the
 * incoming value, and send any non-null signal result on the scope. Other kinds split a
 * two-element array into the transform's two arguments and emit whatever it returns to an h_2
 * collector.
 */
package app.flow

import app.pipeline.FlowScope
import app.signal.FlowSignal
import app.flow.sharing.h_2

class FlowFilterCollector(private val kind: Int, private val transform: suspend (Any?, Any?) -> Any?) {

    suspend operator fun invoke(scope: Any?, value: Any?): Any? {
        when (kind) {
            0, 1 -> return filterEmit(scope as FlowScope, value)
            else -> {
                val collector = scope as h_2<Any?>
                val pair = value as Array<*>
                val head = pair[0]
                val tail = pair[1]
                val next = transform(head, tail)
                collector.emit(next)
                return Unit
            }
        }
    }

    suspend fun filterEmit(scope: FlowScope, value: Any?): Any? {
        when (kind) {
            0 -> {
                // Only signals are passed on to the transform.
                if (value !is FlowSignal) return Unit
                val next = transform(scope.value, value) as FlowSignal?
                if (next != null) scope.send(next)
                return Unit
            }
            else -> {
                // Kind 1 has no type guard, so any value reaches the transform.
                val next = transform(scope.value, value) as FlowSignal?
                if (next != null) scope.send(next)
                return Unit
            }
        }
    }
}
