/*
 * Forwards an IpRequest to getWhiteIpStatus on NetworkCardsRepository, imported as
 * NetworkAddressRepository, and returns its result unchanged.
 */
package app.network2

import app.network.IpRequest
import app.network.cards.NetworkCardsRepository as NetworkAddressRepository

class TariffSpeedsFunction(
    private val networkAddressRepo: NetworkAddressRepository,
) {
    suspend operator fun invoke(request: IpRequest) =
        networkAddressRepo.getWhiteIpStatus(request)
}
