/*
 * Deep link handler for the bank top-up link that ignores both parameter lists.
 */
package ru.telvotia.esys.android.balance.topUp.bank

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object BalanceTopUpBankDeepLink : DeeplinkNavProcessor("esys-mobile://balance/bank") {

    override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
        // Each call pushes a new bank top-up screen with the id the controller supplies.
        navController.navigate { screenId -> BalanceTopUpBankScreen(screenId) }
    }

}
