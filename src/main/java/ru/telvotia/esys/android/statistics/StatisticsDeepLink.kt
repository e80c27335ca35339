/*
 * Handles the statistics deep-link pattern by navigating to a new StatisticsScreen with a
 * navigator-supplied id. Path and outer parameters are ignored.
 */
package ru.telvotia.esys.android.statistics

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object StatisticsDeepLink : DeeplinkNavProcessor(
    pattern = "esys-mobile://statistics"
) {

    override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
        navController.navigate { id: Int -> StatisticsScreen(id) }
    }

}
