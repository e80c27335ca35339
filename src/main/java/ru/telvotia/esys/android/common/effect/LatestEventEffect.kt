/*
 * Runs a side effect once for each new event of a chosen type from a shared event stream. A
 * saveable holder keeps the id of the last handled event, so after recreation only events with a
 * larger id fire again. Collection restarts when keys, the flow or the type change.
 */
package ru.telvotia.esys.android.common.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData

@Composable
inline fun <reified T : Any> LatestEventEffect(
    vararg keys: Any?,
    events: SharedFlow<UdfEventData>,
    triggerEventType: Int,
    crossinline effect: (data: T) -> Unit
) {
    // Id of the last handled event, kept across recreation so already handled events are skipped
    val intHolder = rememberSaveable(saver = Holder.autoSaver()) { Holder(0) }
    LaunchedEffect(*keys, events, triggerEventType) {
        events
            .filter { it.event.type == triggerEventType }
            .collectLatest { data ->
                if (data.id > intHolder.value) {
                    // The reified cast throws ClassCastException when the payload is not a T.
                    effect(data.event.data as T)
                    // Stored after the effect, so if the effect throws, the id is not recorded.
                    // Example: ids 5 then 3 leave 5, and event 3 is skipped.
                    intHolder.value = data.id
                }
            }
    }
}
