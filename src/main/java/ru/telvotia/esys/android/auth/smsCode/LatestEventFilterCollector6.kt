/*
 * Filtering collector that emits an event downstream only when event.type equals triggerEventType.
 * For example, with trigger 5, types 3 and 5 arrive and only 5 passes.
 */
package ru.telvotia.esys.android.auth.smsCode

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.udf.UdfEventData

class LatestEventFilterCollector6<T>(
    private val downstream: FlowCollector<T>,
    private val triggerEventType: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as UdfEventData).event.type == triggerEventType) {
            downstream.emit(value)
        }
    }
}
