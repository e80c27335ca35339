/*
 * Handles links that fit the tel: pattern by handing the link to a dialer helper.
 */
package ru.telvotia.esys.android.deeplink

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.core.utils.navigateToDialerWithoutTel

object TelephoneDeeplinkNavProcessor : DeeplinkNavProcessor(
    "tel:.*"
) {
    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<*>
    ) {
        // Only params.first() is forwarded, so an empty list throws NoSuchElementException.
        // Nothing is done with any result.
        navigateToDialerWithoutTel(params.first())
    }
}
