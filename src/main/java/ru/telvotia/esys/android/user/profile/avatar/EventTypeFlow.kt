/*
 * Flow that filters source by event type. Collecting it collects source through an
 * EventTypeFilter, so downstream collectors receive only events of triggerEventType, in source
 * order.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.udf.UdfEventData

internal class EventTypeFlow(
    private val source: Flow<UdfEventData>,
    private val triggerEventType: Int
) : Flow<UdfEventData> {
    override suspend fun collect(
        collector: FlowCollector<UdfEventData>
    ) = source.collect(
        EventTypeFilter(collector, triggerEventType)
    )
}
