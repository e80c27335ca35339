/*
 * Passes events of one type from a shared flow to a Compose effect, skipping any event whose id is
 * not greater than the last handled id, which survives recreation.
 */
package ru.telvotia.esys.android.common.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData

@Composable
fun <T> EventEffect(
    events: SharedFlow<UdfEventData>,
    eventType: Int,
    effect: (T) -> Unit
) {
    // Starts at 0, so events with id 0 or below are never delivered.
    val lastProcessedEventId = rememberSaveable(saver = Holder.autoSaver()) { Holder(value = 0) }
    LaunchedEffect(events, eventType) {
        events
            .filter { event -> event.event.type == eventType }
            .collect { eventData ->
                if (eventData.id <= lastProcessedEventId.value) return@collect
                // The cast is unchecked, so a data type that does not match T only fails where
                // effect uses it.
                @Suppress("UNCHECKED_CAST")
                effect(eventData.event.data as T)
                // Stored after effect runs. For example, with 5 stored, event 3 is skipped, while
                // event 6 runs and stores 6.
                lastProcessedEventId.value = eventData.id
            }
    }
}
