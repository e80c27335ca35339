/*
 * Filters an upstream flow of UDF event data and passes on only those events whose type equals
 * triggerEventType.
 */
package ru.telvotia.esys.android.user.passport.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.udf.UdfEventData

internal class EventTypeFlow(
    private val upstream: Flow<*>,
    private val triggerEventType: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Every upstream value must be UdfEventData, or the cast throws and collection
                // ends. Non-matching events are dropped, not buffered.
                if ((value as UdfEventData).event.type == triggerEventType) collector.emit(value)
            }
        })
    }
}
