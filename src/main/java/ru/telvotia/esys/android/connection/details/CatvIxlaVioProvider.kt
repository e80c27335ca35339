/*
 * Returns the catv entry of the current macro services state on each call, possibly null.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.State
import service.Catv

internal class CatvIxlaVioProvider(
    private val subState: State<ConnectionDetailsState.MacroServicesState>,
) : () -> Catv? {

    override fun invoke(): Catv? = subState.value.catv
}
