/*
 * Returns true only when the view model's current disable state is present and isNotRequested
 * holds; a null state gives false.
 */
package ru.telvotia.esys.android.connection.details

class DisableWhiteIpCondition(
    private val viewModel: ConnectionDetailsViewModel
) : () -> Boolean {

    override fun invoke(): Boolean =
        viewModel.state.value.disableWhiteIpState?.isNotRequested() == true
}
