/*
 * Flow that collects upstream through an IdResultDataCollector, so its collectors receive the
 * payloads of IdResultData values rather than the wrappers.
 */
package ru.telvotia.esys.android.user.contract

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdResultDataFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            collector = IdResultDataCollector(
                downstream = collector
            )
        )
    }
}
