/*
 * Filtering collector: each value is cast to UdfEventData and passed downstream only when its
 * event type equals triggerEventType, and other events are dropped without notice.
 */
package ru.telvotia.esys.android.feedback

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.udf.UdfEventData

class LatestEventCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val triggerEventType: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as UdfEventData).event.type == this.triggerEventType) {
            this.downstream.emit(value)
        }
    }
}
