/*
 * Flow that filters upstream by event type: collecting it collects upstream through a
 * TriggerEventCollector, so the given collector sees only events whose type is triggerEventType.
 */
package ru.telvotia.esys.android.user.contract

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TriggerEventFlow(
    private val upstream: Flow<Any?>,
    private val triggerEventType: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            collector = TriggerEventCollector(
                downstream = collector,
                triggerEventType = triggerEventType,
            )
        )
    }
}
