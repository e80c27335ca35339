/*
 * Passes downstream only UdfEventData values whose event type equals triggerEventType and drops
 * all others; a value that is not UdfEventData makes the cast throw.
 */
package ru.telvotia.esys.android.user.contract

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.udf.UdfEventData

class TriggerEventCollector<T>(
    private val downstream: FlowCollector<T>,
    private val triggerEventType: Int
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as UdfEventData).event.type == triggerEventType)
            downstream.emit(value)
    }
}
