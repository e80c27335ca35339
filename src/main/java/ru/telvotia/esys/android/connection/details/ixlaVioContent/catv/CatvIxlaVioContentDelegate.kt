/*
 * Declares the CATV content contract: nullable KTV attributes, additional service items and a
 * connection id, on top of the inherited container and service-list members.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv

import ru.telvotia.esys.android.connection.details.ixlaVioContent.IxlaVioContainerDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ServiceItemListContentDelegate
import service.ServiceItem
import service.attributes.KtvIxlaVioAttributes

interface CatvIxlaVioContentDelegate : IxlaVioContainerDelegate, ServiceItemListContentDelegate {
    val catv : KtvIxlaVioAttributes?
    val additionalServiceItems : List<ServiceItem>
    val connectionId: Long
}
