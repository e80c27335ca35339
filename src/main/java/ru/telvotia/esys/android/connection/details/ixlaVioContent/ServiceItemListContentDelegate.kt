/*
 * Supplies the list of service items that ServiceItemListContent draws as cards.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent

import service.ServiceItem

interface ServiceItemListContentDelegate {
    val serviceItems: List<ServiceItem>
}
