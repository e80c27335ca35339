package ru.telvotia.esys.android.office

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object OfficesMapDeepLink : DeeplinkNavProcessor(
    pattern = "esys-mobile://offices"
) {

    /**
     * Both param lists are ignored. Each call navigates to OfficeMapScreen with the supplied id.
     */
    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<Any?>
    ) {
        navController.navigate { id ->
            OfficeMapScreen(id)
        }
    }
}
