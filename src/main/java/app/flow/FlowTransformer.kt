/*
 * Applies a block to each value. Kind 0 sends a non-null FileProxyResponse result on a FlowScope
 * and drops null. Other kinds emit the block's result, null included, to an h_2 collector.
 */
package app.flow

import app.content.FileProxyResponse
import app.pipeline.FlowScope
import app.flow.sharing.h_2

class FlowTransformer(private val kind: Int, private val block: suspend (Any?) -> Any?) {

    suspend operator fun invoke(scope: Any?, value: Any?): Any? {
        when (kind) {
            0 -> {
                val typed = scope as FlowScope
                val next = block(value) as FileProxyResponse?
                if (next != null) typed.send(next)
                return Unit
            }
            else -> {
                val typed = scope as h_2<Any?>
                typed.emit(block(value))
                return Unit
            }
        }
    }
}
