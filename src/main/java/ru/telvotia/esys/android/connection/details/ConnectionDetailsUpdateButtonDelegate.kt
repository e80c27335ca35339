/*
 * Button behaviour that is always clickable and enabled and passes each click to the view model's
 * request to update connection details.
 */
package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.button.ButtonDelegate

class ConnectionDetailsUpdateButtonDelegate(
    private val viewModel: ConnectionDetailsViewModel,
) : ButtonDelegate {

    override val clickable: Boolean
        get() = true
    override val enabled: Boolean
        get() = true

    override fun onClick() {
        viewModel.onUpdateConnectionDetails()
    }
}
