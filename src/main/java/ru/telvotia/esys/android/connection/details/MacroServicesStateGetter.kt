/*
 * Yields the current macroServicesState from the view model's details state, or null when
 * tryExtract gives null.
 */
package ru.telvotia.esys.android.connection.details

class MacroServicesStateGetter(
    private val viewModel: ConnectionDetailsViewModel,
) : () -> Any? {

    override fun invoke(): Any? {
        return (((viewModel.state.value as ConnectionDetailsState).detailsState.tryExtract() as ConnectionDetailsState.SubState?)
            ?.macroServicesState)
    }
}
