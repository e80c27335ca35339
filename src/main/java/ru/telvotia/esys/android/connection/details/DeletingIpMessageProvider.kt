/*
 * Reads the view model's current deleting-IP state and asks it for a message, passing withData
 * through unchanged; yields null when no such state exists.
 */
package ru.telvotia.esys.android.connection.details

class DeletingIpMessageProvider(
    private val withData: Boolean?,
    private val viewModel: ConnectionDetailsViewModel
) : () -> String? {
    override fun invoke(): String? {
        return viewModel.state.value.deletingIpState?.tryExtractMessage(withData)
    }
}
