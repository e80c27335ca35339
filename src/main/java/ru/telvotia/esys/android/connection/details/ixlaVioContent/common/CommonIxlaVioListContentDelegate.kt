/*
 * Delegate contract that adds the list of common macro services to the container contract.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.common

import ru.telvotia.esys.android.connection.details.ixlaVioContent.IxlaVioContainerDelegate
import service.CommonIxlaVio

interface CommonIxlaVioListContentDelegate : IxlaVioContainerDelegate {
    val commonMacroServices: List<CommonIxlaVio>
}
