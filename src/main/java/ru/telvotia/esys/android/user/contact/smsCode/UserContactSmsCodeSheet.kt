/*
 * Shows the shared code-entry step of a phone sheet and a success dialog once the view model
 * reports RESULT_OK. A saveable flag links the two: the event sets it, BooleanDialogEffect shows
 * the dialog while it is true, and closing the dialog clears it and dismisses the whole sheet by
 * its id.
 */
package ru.telvotia.esys.android.user.contact.smsCode

import android.app.Activity.RESULT_OK
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.content.LocalBottomSheetContentManager
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.button.roundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.dialog.effect.BooleanDialogEffect
import ru.telvotia.esys.android.common.effect.EventEffect
import ru.telvotia.esys.android.common.utils.getString

/**
 * The code step of a phone number sheet: a confirmed code shows [successTitle], and leaving that
 * dialog closes the whole sheet.
 */
@Composable
internal fun BaseBottomSheet.UserContactSmsCodeSheet(viewModel: UserContactSmsCodeViewModel, successTitle: Int) {
    // The `!!` means this must run inside a sheet whose content manager is provided; otherwise it
    // throws a NullPointerException.
    val contentManager = LocalBottomSheetContentManager.current!!
    val sheetManager = LocalBottomSheetManager.current
    // rememberSaveable keeps the flag across recreation, so a confirmed code still shows its
    // dialog after a configuration change.
    var isShowSuccessDialog by rememberSaveable { mutableStateOf(false) }
    // Only the RESULT_OK event on viewModel.events sets the flag; nothing here sets it back except
    // close.
    EventEffect<Any?>(viewModel.events, RESULT_OK) { isShowSuccessDialog = true }
    // The factory is given the getter, so the dialog follows the flag rather than a captured
    // value.
    BooleanDialogEffect(getValue = { isShowSuccessDialog }, factory = {
        val close = {
            isShowSuccessDialog = false
            sheetManager.dismissBottomSheet(id)
        }
        object : OptionDialog() {
            /**
             * The call icon with the green tint marks success, and the title comes from the
             * caller's successTitle resource.
             */
            override val painterId: Int? = R.drawable.ic_call
            override val tint: ColorProducer = AppColors.green
            override val title: String = getString(successTitle)
            override val text: String = ""
            override val primaryButtonText: String = getString(R.string.continue_alt)
            /**
             * The primary button and onDismiss both run close, so leaving the dialog either way
             * clears the flag first, then dismisses the sheet.
             */
            override val primaryButtonDelegate: RoundedButtonDelegate = roundedButtonDelegate(close)
            override val secondaryButtonText: String = ""
            override val secondaryButtonDelegate: ButtonDelegate? = null
            override fun onDismiss() = close()
        }
    })
    Column {
        BottomSheetTitle(stringResource(R.string.phone_number_confirmation))
        // Going back from the code content moves up one step in the sheet's own content stack, not
        // out of the sheet.
        UserContactSmsCodeContent(viewModel) { contentManager.navigateUp() }
    }
}
