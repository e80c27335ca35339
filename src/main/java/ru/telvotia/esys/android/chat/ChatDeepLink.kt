/*
 * Handles the chat deep link by navigating to ChatScreen, built from the lambda's argument.
 */
package ru.telvotia.esys.android.chat

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

object ChatDeepLink : DeeplinkNavProcessor(
    "esys-mobile://chat"
) {

	override fun process(
			navController: NavController,
			params: List<String>,
			outerParams: List<Any?>,
	) {
		// Both parameter lists are ignored, so every matching link opens the same screen.
		navController.navigate { ChatScreen(it) }
	}
}
