/*
 * Builds a one-button success dialog. Pressing the primary button and dismissing the dialog both
 * call the view model's closeSuccessDialog and then dismiss the bottom sheet with
 * emailBottomSheetId, in that order. There is no secondary button delegate, the secondary text is
 * empty and the tint is the app's green.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.ui.graphics.ColorProducer

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

internal class SuccessEmailOptionDialog(
    override val painterId: Int?,
    override val title: String,
    override val text: String,
    override val primaryButtonText: String,
    private val viewModel: UserEmailViewModel,
    private val bottomSheetManager: BottomSheetManager,
    private val emailBottomSheetId: Int,
) : OptionDialog() {

    override val primaryButtonDelegate: RoundedButtonDelegate
        get() = object : RoundedButtonDelegate {
            override val clickable: Boolean
                get() = true
            override val enabled: Boolean
                get() = true
            override val loading: Boolean
                get() = false

            override fun onClick() {
                viewModel.closeSuccessDialog()
                bottomSheetManager.dismissBottomSheet(emailBottomSheetId)
            }
        }
    override val secondaryButtonDelegate: ButtonDelegate?
        get() = null
    override val secondaryButtonText: String
        get() = ""
    override val tint: ColorProducer
        get() = AppColors.green

    override fun onDismiss() {
        viewModel.closeSuccessDialog()
        bottomSheetManager.dismissBottomSheet(emailBottomSheetId)
    }
}
