/*
 * Option dialog for a TV pack connect error that passes its constructor arguments straight through
 * as its icon, title, text and buttons. Only the view model is kept as a private field. Dismissing
 * the dialog calls onResetTVPackConnectError on the view model, which is the same call the error
 * button makes on click, so both paths reach the same reset.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.ui.graphics.ColorProducer as Color

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

class TVPacksScreenContentErrorDialog(
    painterId: Int?,
    title: String,
    text: String,
    primaryButtonText: String,
    primaryButtonDelegate: RoundedButtonDelegate?,
    secondaryButtonText: String?,
    secondaryButtonDelegate: ButtonDelegate?,
    private val viewModel: TVPacksAvailableViewModel
): OptionDialog() {
    /**
     * The getter reads AppColors.outline on each access instead of storing it once.
     */
    override val tint: Color?
        get() = AppColors.outline

    override val title: String = title

    override val painterId: Int? = painterId

    override val text: String = text

    override val primaryButtonText: String = primaryButtonText

    override val primaryButtonDelegate: RoundedButtonDelegate? = primaryButtonDelegate

    override val secondaryButtonText: String? = secondaryButtonText

    override val secondaryButtonDelegate: ButtonDelegate? = secondaryButtonDelegate

    override fun onDismiss() {
        viewModel.onResetTVPackConnectError()
    }
}
