/*
 * Handles the statements deep link by opening StatementScreen. Both parameter lists are ignored,
 * and the screen is built from the id that navigate supplies.
 */
package ru.telvotia.esys.android.statement

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object StatementsListDeepLink : DeeplinkNavProcessor("esys-mobile://statements") {

    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<Any?>
    ) {
        navController.navigate { id: Int ->
            StatementScreen(id)
        }
    }
}
