/*
 * Exposes the voip part of the tariff services state as a no-argument function that reads the
 * state's current value on every call.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.State
import service.Voip as VoipIxlaVio

internal class VoipSubStateGetter(
    private val subState: State<ConnectionDetailsState.TariffMacroServicesState>
): () -> VoipIxlaVio? {
    override fun invoke(): VoipIxlaVio? {
        return subState.value.voip
    }
}
