/*
 * Option dialog for a loading error. The caller supplies the icon, texts and button delegates, the
 * tint is always the app outline color, and dismissing the dialog resets the view model's UI
 * state.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.ui.graphics.ColorProducer as Color
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

class LoadingErrorOptionDialog(
    override val painterId: Int?,
    override val title: String,
    override val text: String,
    override val primaryButtonText: String,
    override val primaryButtonDelegate: RoundedButtonDelegate,
    override val secondaryButtonText: String,
    override val secondaryButtonDelegate: ButtonDelegate?,
    private val viewModel: TVPacksAvailableViewModel,
) : OptionDialog() {

    override val tint: Color? get() = AppColors.outline

    override fun onDismiss() {
        // Dismissal resets the UI state as well, the same call that ResetUiStateButtonDelegate
        // makes on click.
        viewModel.onResetUiState()
    }
}
