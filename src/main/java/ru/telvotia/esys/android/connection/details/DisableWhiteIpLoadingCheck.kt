/*
 * Returns true only while disableWhiteIpState exists and its isLoading() is true; a null state
 * gives false.
 */
package ru.telvotia.esys.android.connection.details

class DisableWhiteIpLoadingCheck(
    private val viewModel: ConnectionDetailsViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return viewModel.state.value.disableWhiteIpState?.isLoading() == true
    }
}
