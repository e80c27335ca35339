/*
 * Function object that reads the rent entry from subState's current value on every call.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.State

internal class RentStateProvider(
    private val subState: State<ConnectionDetailsState.TariffMacroServicesState>,
) : () -> Any? {
    override fun invoke(): Any? {
        return subState.value.rent
    }
}
