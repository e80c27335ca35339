/*
 * Option dialog that takes its icon, texts and button delegates from the caller and fixes its tint
 * to the app outline colour. Dismissing it calls the same view model reset that
 * DialogRetryDelegate uses.
 */
package ru.telvotia.esys.android.feedback

import androidx.compose.ui.graphics.ColorProducer as Color
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

class ErrorOptionDialog(
    override val painterId: Int?,
    override val title: String,
    override val text: String,
    override val primaryButtonText: String,
    override val primaryButtonDelegate: RoundedButtonDelegate,
    override val secondaryButtonText: String,
    override val secondaryButtonDelegate: ButtonDelegate?,
    private val viewModel: FeedbackViewModel
) : OptionDialog() {
    /**
     * The tint ignores the constructor arguments, so every instance uses the same outline colour.
     */
    override val tint: Color?
        get() = AppColors.outline

    override fun onDismiss() {
        this.viewModel.onResetFeedbackState()
    }
}
