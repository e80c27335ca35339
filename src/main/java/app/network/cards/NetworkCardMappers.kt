package app.network.cards

import app.network.IpRequest
import app.network.dto.IpApiRequest

/**
 * IpRequest to the body of the network_cards ip calls.
 */
class IpRequestMapper {
    fun map(source: IpRequest) = IpApiRequest(source.ip, source.login, source.connectionId)
}

/**
 * The change_mac mapper NetworkCardsRepository holds; changeMac builds its body inline.
 */
class ChangeMacRequestMapper
