/*
 * An option dialog whose icon, texts and buttons are all passed in by the caller, drawn with a
 * fixed outline tint. Dismissing it resets the view model's download state.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.ui.graphics.ColorProducer as Color
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

internal class ContentErrorDialog(
    override val painterId: Int?,
    override val title: String,
    override val text: String,
    override val primaryButtonText: String,
    override val primaryButtonDelegate: RoundedButtonDelegate?,
    override val secondaryButtonText: String,
    override val secondaryButtonDelegate: ButtonDelegate?,
    private val viewModel: ImageViewerViewModel
) : OptionDialog() {

    override val tint: Color?
        get() = AppColors.outline

    /**
     * This is the same reset call the close button's delegate makes, so dismissing the dialog and
     * pressing close clear the download state the same way.
     */
    override fun onDismiss() {
        viewModel.onResetDownloadState()
    }

}
