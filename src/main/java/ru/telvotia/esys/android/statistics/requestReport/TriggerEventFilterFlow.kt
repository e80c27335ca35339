/*
 * Wraps an upstream flow so that each collection receives only events of one type, passing them
 * through TriggerEventFilterCollector.
 */
package ru.telvotia.esys.android.statistics.requestReport

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TriggerEventFilterFlow<T>(
    private val upstream: Flow<T>,
    private val triggerEventType: Int
): Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(TriggerEventFilterCollector(collector = collector, triggerEventType = triggerEventType))
    }
}
