package ru.telvotia.esys.android.common.bottomSheet.effect

import androidx.compose.runtime.Composable

import kotlinx.coroutines.flow.SharedFlow

import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.udf.LatestEventEffect
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfEventData

/**
 * Shows the bottom sheet built by [effect] for every new event of [triggerEventType],
 * passing the event's possibly null data, based on [LatestEventEffect]
 */
@Composable
fun <T> NullableEventBottomSheetEffect(
    vararg keys: Any?,
    events: SharedFlow<UdfEventData>,
    triggerEventType: Int,
    effect: (Int, T?) -> BaseBottomSheet
) {
    val bottomSheetManager = LocalBottomSheetManager.current
    // This one id is given to every sheet built below and to BindBottomSheetEffect.
    val bottomSheetId = rememberRegisteredId()

    // The cast to T? is unchecked, so callers must choose T to match the data sent with
    // triggerEventType. The manager and id join the caller's keys.
    LatestEventEffect(
        *keys, bottomSheetManager, bottomSheetId,
        events = events,
        triggerEventType = triggerEventType
    ) { data ->
        bottomSheetManager.createBottomSheet(effect(bottomSheetId, data as T?))
    }

    BindBottomSheetEffect(bottomSheetId)
}
