/*
 * Applies navigation events at most once each, keeping the id of the last handled event in a
 * holder.
 */
package ru.telvotia.esys.android.user.passport.edit

import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData
import ru.telvotia.esys.android.core.navigation.NavController

internal class NavigationEventHandler(
    private val intHolder: Holder<Int>,
    private val navController: NavController,
) {
    suspend operator fun invoke(data: UdfEventData) {
        // Events with an id not newer than the last handled one are ignored
        if (data.id <= intHolder.value) return
        // Every event data value takes the else branch: the current screen is popped, then the
        // passport details destination is pushed, so the details screen replaces the editor.
        when (data.event.data) {
            else -> {
                navController.navigateUp()
                navController.navigate(PassportDetailsFactory)
            }
        }
        // Stored only after both navigation calls return. With a holder starting at 0, an event
        // with id 0 or lower is never handled.
        intHolder.value = data.id
    }
}
