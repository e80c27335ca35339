/*
 * Wraps an event flow so that a collector receives only events whose type equals eventType,
 * checking each event as it arrives.
 */
package ru.telvotia.esys.android.balance.topUp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.udf.UdfEventData

internal class EventFilterFlow(
    private val upstream: Flow<UdfEventData>,
    private val eventType: Int,
) : Flow<UdfEventData> {

    override suspend fun collect(collector: FlowCollector<UdfEventData>) {
        upstream.collect(object : FlowCollector<UdfEventData> {
            override suspend fun emit(value: UdfEventData) {
                // Events of any other type are dropped and never reach the downstream collector.
                if (value.event.type == eventType)
                    collector.emit(value)
            }
        })
    }
}
