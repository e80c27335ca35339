/*
 * Button delegate that is always clickable and enabled, never shows loading, and resets the view
 * model's UI state on each click.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

class ResetUiStateButtonDelegate(private val viewModel: TVPacksAvailableViewModel) :
    RoundedButtonDelegate {
    override val clickable: Boolean get() = true
    override val enabled: Boolean get() = true
    override val loading: Boolean get() = false
    override fun onClick() = viewModel.onResetUiState()
}
