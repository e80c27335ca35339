/*
 * Returns true when either the enable state or the disable state is present and reports success;
 * if both are null, it gives false.
 */
package ru.telvotia.esys.android.connection.details

class EnableWhiteIpCondition(
    private val viewModel: ConnectionDetailsViewModel
) : () -> Boolean {

    override fun invoke(): Boolean =
        viewModel.state.value.enableWhiteIpState?.isSuccess() == true ||
                viewModel.state.value.disableWhiteIpState?.isSuccess() == true
}
