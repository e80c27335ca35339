package ru.telvotia.esys.android.connection.details.ixlaVioContent.internet

import app.network.NetworkCard
import service.NetworkCardItem

import ru.telvotia.esys.android.connection.details.ixlaVioContent.IxlaVioContainerDelegate

interface InternetIxlaVioContentDelegate : IxlaVioContainerDelegate {

    /**
     * A Set, so each card id appears at most once. Ids use the same Long type as networkCards
     * keys.
     */
    val currentNetworkCardIds: Set<Long>

    val networkCards: Map<Long, NetworkCardItem>

    val speedDay: Long

    val speedNight: Long

    fun onChangeMac(networkCard: NetworkCard)

    fun inSwitchWhiteIp(ip: String, enable: Boolean)

    fun onDeleteIp(ip: String)
}
