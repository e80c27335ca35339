package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.State
import service.IxlaVioInstallment

/**
 * Precondition: state must hold TariffMacroServicesState; null or another subtype throws.
 */
private fun tariffMacroServicesInstallment(state: State<ConnectionDetailsState?>): IxlaVioInstallment =
    (state.value as ConnectionDetailsState.TariffMacroServicesState).installment
