/*
 * Forwards only values whose event type equals triggerEventType; every value is cast to
 * UdfEventData, so a value of another type throws ClassCastException.
 */
package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.common.udf.UdfEventData
import kotlinx.coroutines.flow.FlowCollector

class LatestEventFilter<T>(
    private val downstream: FlowCollector<T>,
    private val triggerEventType: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST") val data = value as UdfEventData

        if (data.event.type == triggerEventType) {
            downstream.emit(value)
        }
    }
}
