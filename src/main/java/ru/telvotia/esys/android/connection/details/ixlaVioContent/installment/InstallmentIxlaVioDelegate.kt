package ru.telvotia.esys.android.connection.details.ixlaVioContent.installment

import service.ServiceItem
import service.attributes.InstallmentIxlaVioAttributes

import ru.telvotia.esys.android.connection.details.ixlaVioContent.IxlaVioContainerDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ServiceItemListContentDelegate

/**
 * One delegate drives both the installment cards and the additional service list below them.
 */
interface InstallmentIxlaVioDelegate : IxlaVioContainerDelegate, ServiceItemListContentDelegate {
    
    /**
     * Null hides the installment heading and cards.
     */
    val installmentAttributes: InstallmentIxlaVioAttributes?
    val additionalServiceItems: List<ServiceItem>
    
}
