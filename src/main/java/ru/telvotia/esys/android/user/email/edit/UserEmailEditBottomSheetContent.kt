/*
 * Renders the edit-email sheet content: a title and a two-step form that takes a new address and
 * then a code. It is driven by UserEmailEditViewModel over UserEmailEditState, seeded with the
 * email being replaced. The view model comes from rememberUdfViewModel. BooleanDialogEffect ties
 * successDialogState to the success dialog, and a collector routes load errors to the field of the
 * current step. At click time, the button reads newEmail to decide what to validate and send.
 */
package ru.telvotia.esys.android.user.email.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import profile.model.Email
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.input.KeyboardType
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.button.roundedButtonDelegate
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.dialog.effect.BooleanDialogEffect
import ru.telvotia.esys.android.common.field.content.ValidatedTextInputField
import ru.telvotia.esys.android.common.field.delegate.rememberValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.validator.EmailValidator
import ru.telvotia.esys.android.common.field.validator.NumberValidator
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.common.utils.getString

data class UserEmailEditBottomSheetContent(
    override val id: Int,
    private val email: Email
) : BaseBottomSheetContent() {

    @Composable
    override fun BaseBottomSheet.Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            this@Content.BottomSheetTitle(stringResource(R.string.edit_email))
            // this@Content is the BaseBottomSheet receiver, so the sheet's id, not this content's
            // id, is what the success dialog later dismisses.
            BottomSheetContent(id = this@Content.id, email = email)
        }
    }
}

/**
 * The new address first (a code goes to it), then the code; a confirmed change shows a dialog that
 * closes the sheet [id].
 */
@Composable
internal fun ColumnScope.BottomSheetContent(id: Int, email: Email) {
    // The state factory seeds currentEmail with the email passed in, and the second lambda builds
    // the view model from what rememberUdfViewModel hands it.
    val viewModel = rememberUdfViewModel<UserEmailEditState, UserEmailEditViewModel>({ UserEmailEditState(email) }) {
        UserEmailEditViewModel(it)
    }
    val bottomSheetManager = LocalBottomSheetManager.current
    // The dialog is tied to successDialogState through getValue. close is shared by the primary
    // button and onDismiss, so both clear the dialog state in the model and then dismiss the sheet
    // id.
    BooleanDialogEffect(viewModel, getValue = { viewModel.state.value.successDialogState }, factory = {
        val close = {
            viewModel.closeSuccessDialog()
            bottomSheetManager.dismissBottomSheet(id)
        }
        object : OptionDialog() {
            override val painterId: Int? = R.drawable.ic_mail
            override val tint: ColorProducer = AppColors.green
            override val title: String = getString(R.string.mail_edit_success)
            override val text: String = ""
            override val primaryButtonText: String = getString(R.string.continue_alt)
            override val primaryButtonDelegate: RoundedButtonDelegate = roundedButtonDelegate(close)
            override val secondaryButtonText: String = ""
            override val secondaryButtonDelegate: ButtonDelegate? = null
            override fun onDismiss() = close()
        }
    })
    // Evaluated at call time, so the field and button delegates below always see the current
    // loadState.
    val isLoading = { viewModel.state.value.loadState.isLoading() }
    val emailDelegate = rememberValidatedTextInputFieldDelegate(
        validator = remember { EmailValidator() },
        enabled = { !isLoading() && viewModel.state.value.newEmail == null },
    )
    // The code field stays editable whenever nothing is loading, and it is only shown once
    // newEmail is set.
    val codeDelegate = rememberValidatedTextInputFieldDelegate(validator = remember { NumberValidator(4) }, enabled = { !isLoading() })
    // A failed step shows its message under the field in use.
    LaunchedEffect(viewModel) {
        // A state without a message returns early, leaving existing field errors untouched. For
        // example, a failed confirm while newEmail is set writes its message to the code field.
        snapshotFlow { viewModel.state.value }.collect { state ->
            val message = state.loadState.tryExtractMessage() ?: return@collect
            if (state.newEmail != null) codeDelegate.errorMessage = message else emailDelegate.errorMessage = message
        }
    }
    ValidatedTextInputField(
        emailDelegate,
        AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
        KeyboardOptions(keyboardType = KeyboardType.Email),
        singleLine = true,
        hint = stringResource(R.string.email_address),
    )
    // The remembered lambda reads newEmail, so the code field appears once a new address is
    // pending.
    StatefulAnimatedVisibility(
        visible = remember(viewModel) { { viewModel.state.value.newEmail != null } },
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        ValidatedTextInputField(
            codeDelegate,
            AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
            KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            hint = stringResource(R.string.enter_the_code),
        )
    }
    // The label is read in composition and switches from save to confirm once newEmail is set.
    RoundedButton(
        text = stringResource(if (viewModel.state.value.newEmail == null) R.string.save else R.string.confirm),
        delegate = rememberRoundedButtonDelegate(
            viewModel,
            onClick = {
                when (viewModel.state.value.newEmail) {
                    // Only the current step's field is validated: with newEmail null, the email is
                    // checked and sent to onSaveEmail; otherwise the code is checked and sent to
                    // confirmEmail. A failed check sends nothing.
                    null -> if (emailDelegate.checkValidation()) viewModel.onSaveEmail(emailDelegate.textFieldValue.text)
                    else -> if (codeDelegate.checkValidation()) viewModel.confirmEmail(codeDelegate.textFieldValue.text)
                }
            },
            isClickable = { !isLoading() },
            isLoading = isLoading,
        ),
        modifier = AppModifiers.paddingTop16dp,
    )
}
