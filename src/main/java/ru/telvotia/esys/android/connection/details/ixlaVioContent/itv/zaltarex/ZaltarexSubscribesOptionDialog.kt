/*
 * Builds an option dialog whose icon, texts and buttons are all supplied by the caller. Only the
 * tint and the dismiss behaviour are fixed here. The tint is re-read from AppColors.outline on
 * each access.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.ui.graphics.ColorProducer as Color
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

class ZaltarexSubscribesOptionDialog(
    override val painterId: Int?,
    override val title: String?,
    override val text: String?,
    override val primaryButtonText: String?,
    override val primaryButtonDelegate: RoundedButtonDelegate?,
    override val secondaryButtonText: String?,
    override val secondaryButtonDelegate: ButtonDelegate?,
    private val viewModel: ZaltarexSubscribesViewModel
) : OptionDialog() {
    override val tint: Color?
        get() = AppColors.outline

    /**
     * Dismissing the dialog resets the view model's UI state, the same call the retry button
     * makes.
     */
    override fun onDismiss() = viewModel.onResetUiState()
}
