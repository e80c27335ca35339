/*
 * Handles the accounts deeplink by opening AccountScreen under the id the nav controller supplies.
 */
package ru.telvotia.esys.android.account

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object AccountDeeplinkNavProcessor : DeeplinkNavProcessor(
    "esys-mobile://accounts"
) {

    override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
        // Positional params: the first is the Int result id and the second is the Long current
        // account id; a missing one becomes null.
        val resultId = if (outerParams.isNotEmpty()) outerParams.first() as Int else null
        val currentAccountId = if (outerParams.size > 1) outerParams[1] as Long else null
        navController.navigate { id -> AccountScreen(id, resultId, currentAccountId) }
    }
}
