package ru.telvotia.esys.android.connection.details.changeTariff

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object ChangeTariffDeeplinkNavProcessor : DeeplinkNavProcessor("esys-mobile://change_tariff") {
    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<Any?>,
    ) {
        // The connection is the first outer param; a link without one throws here, before any
        // navigation. It is passed on untyped, and the deeplink params are not used.
        val connectionId = outerParams.first()
        navController.navigate {
            ChangeTariffScreen(it, connectionId)
        }
    }
}
