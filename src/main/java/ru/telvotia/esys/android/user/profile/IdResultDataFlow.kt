/*
 * Maps each source value to its data payload by wrapping the downstream collector.
 */
package ru.telvotia.esys.android.user.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

// Emits the payload of each IdResultData from the source flow
internal class IdResultDataFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(object : FlowCollector<Any?> {

            override suspend fun emit(value: Any?) {
                // Every upstream value must be an IdResultData. Anything else, null included,
                // makes this cast throw and ends collection.
                val idResultData: IdResultSender.IdResultData = value as IdResultSender.IdResultData
                collector.emit(idResultData.data)
            }
        })
    }
}
