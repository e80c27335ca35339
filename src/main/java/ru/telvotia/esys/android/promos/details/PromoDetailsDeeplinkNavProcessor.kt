package ru.telvotia.esys.android.promos.details

import ru.telvotia.esys.android.core.navigation.DeeplinkNavProcessor
import ru.telvotia.esys.android.core.navigation.NavController

/**
 * Opens promo details from a deep link, passing only the parsed id and a null promo, so the screen
 * starts without promo data.
 */
object PromoDetailsDeeplinkNavProcessor : DeeplinkNavProcessor(pattern = "esys-mobile://promos") {
    override fun process(
        navController: NavController,
        params: List<String>,
        outerParams: List<Any?>
    ) {
        // Needs at least two params with a decimal second entry; otherwise indexing or toLong
        // throws.
        val promoId = params[1].toLong()
        navController.navigate { id ->
            PromoDetailsScreen(
                id, null, promoId
            )
        }
    }
}
