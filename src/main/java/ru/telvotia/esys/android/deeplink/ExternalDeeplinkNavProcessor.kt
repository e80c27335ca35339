/*
 * Handles any link by opening it in a browser, with a short toast when that fails.
 */
package ru.telvotia.esys.android.deeplink

import android.widget.Toast
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.core.utils.navigateToBrowser
import ru.telvotia.esys.android.gms.R

object ExternalDeeplinkNavProcessor : DeeplinkNavProcessor(
    ".*"
) {
    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<*>
    ) {
        // Only params.first() is used as the address, and an empty params list throws
        // NoSuchElementException. A false result shows the unknown_link toast through the
        // application context.
        if (!navigateToBrowser(params.first())) {
            Toast.makeText(Deps.app.applicationContext, R.string.unknown_link, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
