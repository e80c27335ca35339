/*
 * Opens a PromisedPaymentBottomSheet for the promised payment deep link. It takes the contract id,
 * amount and optional time from outerParams by position; any missing or mistyped value throws and
 * is logged.
 */
package ru.telvotia.esys.android.balance

import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object PromisedPaymentDeepLink : DeeplinkNavProcessor(pattern = "esys-mobile://promised_payment") {

    override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
        with(navController) {
            try {
                val contractId = outerParams[0] as Long
                val amount = outerParams[1] as Double
                // When only two values are present, the time is null rather than an error.
                val time = if (outerParams.size > 2) outerParams[2] as Int else null

                bottomSheetManager.createBottomSheet(PromisedPaymentBottomSheet(idGenerator.getUniqueId(), contractId, amount, time))
            } catch (e: Throwable) {
                e.printStackTrace()
                Deps.remoteLogger.captureException(e)
            }
        }
    }

}
