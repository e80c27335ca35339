/*
 * Handles the promos deeplink by opening PromosScreen. Both parameter lists are ignored.
 */
package ru.telvotia.esys.android.promos.list

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object PromosDeeplinkNavProcessor : DeeplinkNavProcessor("esys-mobile://promos") {

    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<Any?>
    ) {
        navController.navigate { PromosScreen(it) }
    }
}
