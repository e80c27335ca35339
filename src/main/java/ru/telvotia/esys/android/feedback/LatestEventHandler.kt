/*
 * Handles a UDF event by navigating up and then to the feedback success screen, and records the
 * event id in the holder so that later events whose id is not greater are ignored.
 */
package ru.telvotia.esys.android.feedback

import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData
import ru.telvotia.esys.android.core.navigation.NavController
import app.compose.util.ComposeUtils

class LatestEventHandler(private val intHolder: Holder<Int>, private val navController: NavController) : suspend (UdfEventData) -> Unit  {
    override suspend fun invoke(udfEventData: UdfEventData) {

        // only events newer than the last handled one are processed
        if (udfEventData.id > this.intHolder.value) {
            udfEventData.event.data
            this.navController.navigateUp()
            this.navController.navigate(FeedbackSuccessScreenFactory)
            // Example: with a holder starting at 0, as LatestEventHolderFactory creates it, an
            // event with id 1 passes and the holder becomes 1, so a second delivery of id 1 is
            // skipped.
            ComposeUtils.setHolderValue(udfEventData.id, this.intHolder)
        }
    }
}
