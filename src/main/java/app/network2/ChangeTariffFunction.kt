/*
 * Forwards a ChangeMacRequest to changeMac on NetworkCardsRepository, imported as
 * NetworkAddressRepository, and returns its result unchanged.
 */
package app.network2

import app.network.ChangeMacRequest
import app.network.cards.NetworkCardsRepository as NetworkAddressRepository

class ChangeTariffFunction(
    private val networkAddressRepo: NetworkAddressRepository,
) {
    suspend operator fun invoke(request: ChangeMacRequest) =
        networkAddressRepo.changeMac(request)
}
