/*
 * Option dialog whose icon, texts and tint come straight from the constructor. The primary button
 * confirms through confirmViewModel, while the secondary button and dismissal both call
 * onResetChangeWhiteIpState on viewModel. Declining and dismissing therefore end in the same
 * reset, and only the primary button reaches the confirm call.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.ui.graphics.ColorProducer as v_2

import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

internal class WhiteIpOptionDialog(
    override val painterId: Int?,
    override val title: String?,
    override val text: String?,
    override val primaryButtonText: String?,
    override val secondaryButtonText: String?,
    override val tint: v_2,
    private val viewModel: ConnectionDetailsViewModel,
    confirmViewModel: ConnectionDetailsViewModel,
) : OptionDialog() {
    override val primaryButtonDelegate: RoundedButtonDelegate = ConfirmWhiteIpButtonDelegate(
        viewModel = confirmViewModel,
    )

    override val secondaryButtonDelegate: ButtonDelegate = ResetWhiteIpButtonDelegate(
        viewModel = viewModel,
    )

    override fun onDismiss() {
        viewModel.onResetChangeWhiteIpState()
    }
}
