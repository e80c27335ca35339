package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfEventData
import ru.telvotia.esys.android.core.navigation.NavController

class LatestEventHandler(private val intHolder: Holder<Int>, private val navController: NavController) {

    fun handle(data: UdfEventData) {
        // Events with an id not newer than the last handled one are skipped
        if (data.id <= intHolder.value) return

        // The event data must be a String, else this throws before navigating.
        val message = data.event.data as String
        navController.navigate { backStack -> CreateSuccessStatementScreen(backStack, message) }
        // Stored only after navigate returns, so a throw leaves this id unhandled.
        intHolder.value = data.id
    }
}
