/*
 * Returns the view model's enable-white-IP state as it is at the moment of the call, typed only as
 * Any?.
 */
package ru.telvotia.esys.android.connection.details

class EnableWhiteIpStateProvider(
    private val viewModel: ConnectionDetailsViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.state.value.enableWhiteIpState
    }
}
