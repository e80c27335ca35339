/*
 * Forwards to the wrapped collector only the events whose type equals the trigger type and drops
 * the rest.
 */
package ru.telvotia.esys.android.statistics.requestReport

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.udf.UdfEventData

class TriggerEventFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val triggerEventType: Int
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value must be a UdfEventData; otherwise this cast throws ClassCastException.
        value as UdfEventData

        if (value.event.type == triggerEventType) {
            collector.emit(value)
        }
    }
}
