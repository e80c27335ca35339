/*
 * Handles the statement_new deep link by opening the statement creation screen.
 */
package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object CreateStatementDeepLink: DeeplinkNavProcessor("esys-mobile://statement_new") {

    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<Any?>
    ) {
        // No link parameters are forwarded; the Int business id comes from the NavController when
        // it builds the screen.
        navController.navigate { businessId: Int -> CreateStatementScreen(businessId) }
    }
}
