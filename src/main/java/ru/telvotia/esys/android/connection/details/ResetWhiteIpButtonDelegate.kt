/*
 * Button delegate that is always enabled and clickable and sends every click to
 * onResetChangeWhiteIpState of the given view model.
 */
package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.button.ButtonDelegate

internal class ResetWhiteIpButtonDelegate(
    private val viewModel: ConnectionDetailsViewModel,
) : ButtonDelegate {
    override val enabled = true
    override val clickable = true

    override fun onClick() {
        viewModel.onResetChangeWhiteIpState()
    }
}
