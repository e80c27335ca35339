/*
 * Rounded-button delegate that is always clickable, enabled and not loading; each click calls
 * onResetTVPackConnectError on the view model.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

class TVPacksScreenContentErrorButton(
    private val viewModel: TVPacksAvailableViewModel
): RoundedButtonDelegate {
    override val clickable: Boolean
        get() = true

    override val loading: Boolean
        get() = false

    override val enabled: Boolean = true

    override fun onClick() {
        viewModel.onResetTVPackConnectError()
    }
}
