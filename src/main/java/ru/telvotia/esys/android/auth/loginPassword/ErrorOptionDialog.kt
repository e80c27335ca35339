/*
 * Maps the given arguments onto an anonymous OptionDialog. Each argument becomes the matching
 * override. The icon tint is always AppColors.outline, and dismissing the dialog resets the login
 * state through the view model.
 */
package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.ui.graphics.ColorProducer as Color
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

internal fun ErrorOptionDialog(
    painterId: Int?,
    title: String?,
    text: String?,
    primaryButtonText: String?,
    primaryButtonDelegate: RoundedButtonDelegate?,
    secondaryButtonText: String?,
    secondaryButtonDelegate: ButtonDelegate?,
    viewModel: AuthLoginPasswordViewModel
) = object : OptionDialog() {
    override val painterId: Int? = painterId
    override val title: String? = title
    override val text: String? = text
    override val primaryButtonText: String? = primaryButtonText
    override val primaryButtonDelegate: RoundedButtonDelegate? = primaryButtonDelegate
    override val secondaryButtonText: String? = secondaryButtonText
    override val secondaryButtonDelegate: ButtonDelegate? = secondaryButtonDelegate
    // A getter, so AppColors.outline is read on each access rather than captured when the dialog
    // is built.
    override val tint: Color?
        get() = AppColors.outline
    // Dismissal calls the same view model reset as the Close button that DialogEffectCollector
    // passes in, so leaving the dialog either way clears the error state.
    override fun onDismiss() {
        viewModel.onResetLoginState()
    }
}
