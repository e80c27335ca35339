/*
 * Flow wrapper that collects the source through LatestEventCollector, so a collector sees only
 * events of triggerEventType, in source order.
 */
package ru.telvotia.esys.android.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestEventFlow(
    private val source: Flow<Any?>,
    private val triggerEventType: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this.source.collect(LatestEventCollector(collector, this.triggerEventType))
    }
}
