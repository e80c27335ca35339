/*
 * Opens the connection details screen from a deeplink that carries a numeric connection id, and
 * pushes a new screen for that connection.
 */
package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object ConnectionDetailsDeeplinkNavProcessor : DeeplinkNavProcessor(
    "esys-mobile://connections/(\\d+).*"
) {
    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<Any?>,
    ) {
        // toLong throws NumberFormatException if params[1] is not a whole number or is too large
        // for a Long.
        val connectionId = params[1].toLong()
        navController.navigate { id ->
            ConnectionDetailsScreen(id, connectionId)
        }
    }
}
