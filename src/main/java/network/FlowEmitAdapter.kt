/*
 * Implements a cold Flow whose collect behaviour is chosen by an integer kind fixed at
 * construction. Kind 0 combines an array of constraint-state flows, kind 1 emits each element of
 * an iterable, kind 2 emits the source once, and any other kind runs a flow builder block.
 */
package network

import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

internal class FlowEmitAdapter private constructor(
    private val kind: Int,
    private val source: Any
) : Flow<Any?> {

    /**
     * The source must have the shape its kind expects, or the casts in collect throw.
     */
    constructor(kind: Int, source: Serializable) : this(kind, source as Any)

    /**
     * Always selects kind 3, which reaches the builder branch.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(3, block as Any)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Combines the flows and reduces each set of latest values.
            0 -> {
                combineTransform<ConstraintsState, Any?>(*(source as Array<Flow<ConstraintsState>>)) { values ->
                    RequestBodyTransformLambda(0)(this, values)
                }.collect(collector)
            }
            1 -> {
                val iterator = (source as Iterable<*>).iterator()
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            }
            2 -> {
                collector.emit(source)
            }
            else -> {
                flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }
        }
    }
}
