/*
 * A button delegate that is always clickable and enabled, and whose every click calls the view
 * model's connection-details update.
 */
package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.button.ButtonDelegate

class TariffUpdateButtonDelegate(
    private val viewModel: ConnectionDetailsViewModel
) : ButtonDelegate {

    override val clickable: Boolean
        get() = true

    override val enabled: Boolean
        get() = true

    override fun onClick() {
        viewModel.onUpdateConnectionDetails()
    }
}
