package ru.telvotia.esys.android.home

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object HomeDeepLink : DeeplinkNavProcessor("esys-mobile://home") {
    /**
     * Both parameter lists are ignored. Any matching link always resets navigation to the home
     * screen as root.
     */
    override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
        navController.navigateToRoot(HomeScreen::class) { HomeScreen(it) }
    }
}
