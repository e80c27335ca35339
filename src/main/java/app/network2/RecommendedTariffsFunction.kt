/*
 * Forwards an IpRequest to deleteIp on NetworkCardsRepository, imported as
 * NetworkAddressRepository, and returns its result unchanged.
 */
package app.network2

import app.network.IpRequest
import app.network.cards.NetworkCardsRepository as NetworkAddressRepository

class RecommendedTariffsFunction(
    private val networkAddressRepo: NetworkAddressRepository,
) {
    suspend operator fun invoke(request: IpRequest) =
        networkAddressRepo.deleteIp(request)
}
