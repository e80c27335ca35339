/*
 * Wraps outgoing events with ids from an IdGenerator and emits them into a shared flow. The
 * emitting runs in coroutines launched in the given scope, so callers never suspend.
 */
package ru.telvotia.esys.android.common.udf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.id.IdGenerator

class UdfEventSender internal constructor(
    private val coroutineScope: CoroutineScope,
    internal val eventIdGenerator: IdGenerator,
    private val events: MutableSharedFlow<UdfEventData>
) {
    fun sendEvent(event: UdfEvent) {
        coroutineScope.launch {
            events.emit(
                UdfEventData(
                    id = eventIdGenerator.getUniqueId(),
                    event = event
                )
            )
        }
    }

    fun sendAllEvents(eventList: List<UdfEvent>) {
        // An empty list returns before launching, so no coroutine is started.
        if (eventList.isEmpty()) return
        // One coroutine emits the whole list in list order, and each event gets its own id as it
        // is mapped.
        coroutineScope.launch {
            eventList.asFlow()
                .map { event ->
                    UdfEventData(
                        id = eventIdGenerator.getUniqueId(),
                        event = event
                    )
                }
                .collect(this@UdfEventSender.events)
        }
    }
}
