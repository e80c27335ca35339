/*
 * Primary-button delegate that is always enabled and clickable, never shows loading, and sends
 * every click to onConfirmSwitchWhiteIp of the given view model.
 */
package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

internal class ConfirmWhiteIpButtonDelegate(
    private val viewModel: ConnectionDetailsViewModel,
) : RoundedButtonDelegate {
    override val enabled = true
    override val clickable = true
    override val loading = false

    override fun onClick() {
        viewModel.onConfirmSwitchWhiteIp()
    }
}
