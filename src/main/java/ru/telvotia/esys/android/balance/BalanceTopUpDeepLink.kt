/*
 * Handles the balance deep link by opening a PaymentBottomSheet under a fresh unique id; neither
 * parameter list is read.
 */
package ru.telvotia.esys.android.balance

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object BalanceTopUpDeepLink : DeeplinkNavProcessor(pattern = "esys-mobile://balance") {

    override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
        with(navController) {
            // That id is the one the sheet later uses to dismiss itself.
            bottomSheetManager.createBottomSheet(PaymentBottomSheet(idGenerator.getUniqueId()))
        }
    }

}
