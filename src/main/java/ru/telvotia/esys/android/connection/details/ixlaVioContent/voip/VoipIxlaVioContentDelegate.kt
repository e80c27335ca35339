/*
 * Joins the container and service-item-list delegate contracts and adds the phone numbers a VoIP
 * section exposes.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.voip

import app.phone.PhoneNumber
import ru.telvotia.esys.android.connection.details.ixlaVioContent.IxlaVioContainerDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ServiceItemListContentDelegate

interface VoipIxlaVioContentDelegate : IxlaVioContainerDelegate,
    ServiceItemListContentDelegate {
    /**
     * Filled from the Voip object's phoneNumbers by initVoipStates.
     */
    val phoneNumbers: List<PhoneNumber>
}
