/*
 * Opens the SBP balance top-up screen when this deep link is processed, ignoring both parameter
 * lists.
 */
package ru.telvotia.esys.android.balance.topUp.sbp

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object BalanceTopUpSbpDeepLink : DeeplinkNavProcessor("esys-mobile://balance/sbp") {

    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<Any?>
    ) {
        // The lambda's argument becomes the new screen's id.
        navController.navigate {
            BalanceTopUpSpbScreen(it)
        }
    }

}
