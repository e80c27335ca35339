/*
 * Extends the switch delegate with the cost shown beside the switch.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent

import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiStateDelegate

interface ConnectPackContentDelegate: AppSwitchUiStateDelegate {
    val cost: Double
}
