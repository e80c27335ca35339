/*
 * Handles the feedback deep link by pushing a FeedbackScreen built with the id the navigator
 * passes in; link parameters are ignored.
 */
package ru.telvotia.esys.android.feedback

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object FeedbackDeepLink : DeeplinkNavProcessor("esys-mobile://feedback") {

    override fun process(navController: NavController, params: List<String>, outerParams: List<Any?>) {
        navController.navigate { id -> FeedbackScreen(id) }
    }
}
