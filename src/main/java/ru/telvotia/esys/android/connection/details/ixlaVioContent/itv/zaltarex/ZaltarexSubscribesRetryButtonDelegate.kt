/*
 * Gives a button that is always clickable and enabled and never shows loading. Its click resets
 * the view model's UI state.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

class ZaltarexSubscribesRetryButtonDelegate(
    private val viewModel: ZaltarexSubscribesViewModel
) : RoundedButtonDelegate {
    override val clickable: Boolean
        get() = true
    override val enabled: Boolean
        get() = true
    override val loading: Boolean
        get() = false

    override fun onClick() = viewModel.onResetUiState()
}
