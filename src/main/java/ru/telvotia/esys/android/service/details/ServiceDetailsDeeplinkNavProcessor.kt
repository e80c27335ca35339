/*
 * Opens the service details screen for deeplinks matching the pattern, passing the parsed service
 * id and any service object supplied with the link.
 */
package ru.telvotia.esys.android.service.details

import app.service2.Service
import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object ServiceDetailsDeeplinkNavProcessor : DeeplinkNavProcessor("esys-mobile://service_details/(\\d+).*") {
    override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
        // The id is parsed from params[1], and a digit run longer than a Long can hold makes
        // toLong throw NumberFormatException.
        params[1].toLong().run {
            // The first outer parameter may carry an already known service.
            navController.navigate { id ->
                ServiceDetailsScreen(id, this, outerParams.firstOrNull() as? Service)
            }
        }
    }
}
