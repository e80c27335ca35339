package ru.telvotia.esys.android.common.udf

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.SharedFlow

/**
 * [ru.telvotia.esys.android.common.effect.LatestEventEffect] for screens that take the event data
 * untyped; the trigger defaults to the success event.
 */
@Composable
fun LatestEventEffect(
    vararg keys: Any?,
    events: SharedFlow<UdfEventData>,
    triggerEventType: Int = UdfDefaultEvent.EVENT_SUCCESS,
    effect: (data: Any?) -> Unit
) = ru.telvotia.esys.android.common.effect.LatestEventEffect<Any>(
    *keys,
    events = events,
    triggerEventType = triggerEventType,
    effect = effect
)
