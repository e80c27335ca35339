/*
 * Listens to the shared event stream, keeps only events of triggerEventType, and for each one with
 * an id above the stored mark navigates up once and stores that id in intHolder. A repeated or
 * older id is then skipped. collectLatest cancels a block that is still running when a newer event
 * arrives.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData
import ru.telvotia.esys.android.core.navigation.NavController
import app.compose.util.ComposeUtils

internal suspend fun collectLatestEvents(
    events: SharedFlow<out UdfEventData>,
    triggerEventType: Int,
    intHolder: Holder<Int>,
    navController: NavController
) = EventTypeFlow(events, triggerEventType).collectLatest { data ->
    // Events with an id not above the last handled one are skipped
    if (data.id > intHolder.value) {
        data.event.data
        navController.navigateUp()
        // Starting from 0, an event with id 3 navigates up and raises the mark to 3, so a second
        // event with id 3 does nothing.
        ComposeUtils.setHolderValue(data.id, intHolder)
    }
}
