/*
 * Reads the current disableWhiteIpState and asks it for a message using withData, returning null
 * when that state is absent.
 */
package ru.telvotia.esys.android.connection.details

class DisableWhiteIpMessageProvider(
    private val withData: Boolean?,
    private val viewModel: ConnectionDetailsViewModel,
) : () -> String? {

    override fun invoke(): String? {
        return viewModel.state.value.disableWhiteIpState?.tryExtractMessage(withData)
    }
}
