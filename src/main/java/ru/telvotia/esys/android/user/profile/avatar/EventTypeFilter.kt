/*
 * Collector wrapper that passes an event on to the downstream collector only when its event.type
 * equals triggerEventType. Every other event is dropped without notice.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.udf.UdfEventData

internal class EventTypeFilter(
    private val collector: FlowCollector<UdfEventData>,
    private val triggerEventType: Int
) : FlowCollector<UdfEventData> {
    override suspend fun emit(
        data: UdfEventData
    ) {
        if (data.event.type == triggerEventType)
            collector.emit(data)
    }
}
