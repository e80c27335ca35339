/*
 * Returns voip from the MacroServicesState in subState; the cast throws if subState holds null or
 * another type.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.State

class VoipIxlaVioGetter(
    private val subState: State<*>,
) : () -> Any? {

    override fun invoke(): Any? {
        return (subState.value as ConnectionDetailsState.MacroServicesState).voip
    }
}
