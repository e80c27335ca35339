/*
 * Returns the rent entry of the current macro services state on each call.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.State

internal class CommonIxlaVioListProvider(
    private val subState: State<ConnectionDetailsState.MacroServicesState>,
) : () -> Any? {

    override fun invoke(): Any? = subState.value.rent
}
