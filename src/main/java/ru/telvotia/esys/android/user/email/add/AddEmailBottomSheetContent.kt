/*
 * Renders the add-email sheet content: a title and a two-step form where the user enters an
 * address, then a code, backed by UserEmailEditViewModel over UserEmailAddState.
 * BottomSheetContent restores the UDF state through a saver and gets the view model from the
 * enclosing ViewModelStore. Two coroutines mirror view-model state into the UI: one shows or
 * dismisses the success dialog, and the other routes load errors to a field. The button delegate
 * reads state at click time, so the step it runs follows newEmail. Confirming or dismissing the
 * success dialog closes the sheet whose id was passed in.
 */
package ru.telvotia.esys.android.user.email.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.field.content.ValidatedTextInputField
import ru.telvotia.esys.android.common.field.delegate.rememberValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.validator.EmailValidator
import ru.telvotia.esys.android.common.field.validator.NumberValidator
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString

class AddEmailBottomSheetContent(
    override val id: Int
) : BaseBottomSheetContent() {

    @Composable
    override fun BaseBottomSheet.Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            this@Content.BottomSheetTitle(stringResource(R.string.edit_email))
            // this@Content is the BaseBottomSheet receiver, so the id passed on is the enclosing
            // sheet's id, not this content's own id; the success dialog dismisses that sheet.
            BottomSheetContent(bottomSheetId = this@Content.id)
        }
    }
}

@Composable
fun ColumnScope.BottomSheetContent(bottomSheetId: Int) {

    val bottomSheetManager = LocalBottomSheetManager.current

    // Must run inside a composition that provides a ViewModelStoreOwner, since checkNotNull throws
    // when there is none.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId()
    // The holder is saved and restored through UdfStateHolder.Saver built from registeredId and
    // storage. Only when nothing is restored does it start from UserEmailAddState(): no pending
    // address, nothing requested, dialog hidden.
    val savedState = rememberSaveable(saver = UdfStateHolder.Saver(registeredId, storage)) {
        UdfStateHolder(UserEmailAddState())
    }
    // remember has no keys, so the view model is looked up once for this composition of the
    // function.
    val model: UserEmailEditViewModel = remember {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VMT : ViewModel> create(modelClass: Class<VMT>): VMT {
                // The factory runs only when the store has no UserEmailEditViewModel yet, and it
                // captures the holder and id generator of this composition.
                return UserEmailEditViewModel(UdfViewModelData(savedState, idGenerator)) as VMT
            }
        }
        // Owners that provide default creation extras pass them on; any other owner gets empty
        // extras.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The lookup is keyed by the class alone, so every caller within one ViewModelStore gets
        // the same instance, whose state is the holder from the composition that first created it.
        ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)[UserEmailEditViewModel::class]
    }

    val dialogManager = LocalDialogManager.current
    // Tags the success dialog so that it can later be dismissed by the same id.
    val dialogsId = rememberId()

    // The block restarts, cancelling the collector, if the model, the dialog id or the dialog
    // manager changes.
    LaunchedEffect(model, dialogsId, dialogManager) {
        // Starting from AppDefaults.canceledJob lets every emission call cancel before launching,
        // with no null check.
        var job: Job = AppDefaults.canceledJob
        // distinctUntilChanged passes only flips of successDialogState. For example, false, true,
        // true, false yields dismiss, show, dismiss, and the initial false dismisses a dialog that
        // was never shown.
        snapshotFlow {
            model.state.value.successDialogState
        }
            .distinctUntilChanged()
            .collect { showDialog ->
                job.cancel()
                // Each flip cancels the previous show or dismiss before starting the new one, so
                // the two never overlap.
                job = launch {
                    if(showDialog) {
                        dialogManager.showDialog(
                            DialogData(
                                source = dialogsId,
                                dialog = object : OptionDialog() {
                                    override val title: String = getString(R.string.mail_add_success)
                                    override val text: String = ""
                                    override val primaryButtonText: String? = getString(R.string.continue_alt)
                                    // The getter builds a new delegate object on every access.
                                    override val primaryButtonDelegate: RoundedButtonDelegate
                                        get() = object: RoundedButtonDelegate {
                                            override val clickable: Boolean = true
                                            override val enabled: Boolean = true
                                            override val loading: Boolean = false

                                            override fun onClick() {
                                                // The primary button and onDismiss both clear the
                                                // dialog state in the model first and then dismiss
                                                // the sheet with bottomSheetId.
                                                model.closeSuccessDialog()
                                                bottomSheetManager.dismissBottomSheet(bottomSheetId)
                                            }
                                        }
                                    override val secondaryButtonDelegate: ButtonDelegate? = null
                                    override val secondaryButtonText: String = ""
                                    override val painterId: Int? = R.drawable.ic_mail
                                    override val tint: ColorProducer
                                        get() = AppColors.green

                                    override fun onDismiss() {
                                        model.closeSuccessDialog()
                                        bottomSheetManager.dismissBottomSheet(bottomSheetId)
                                    }
                                }
                            )
                        )
                    } else {
                        dialogManager.dismissDialog(dialogsId)
                    }
                }
            }
    }
    // When this leaves the composition, any dialog tagged with dialogsId is dismissed, so it does
    // not outlive the form.
    DisposableEffect(dialogsId) {
        onDispose {
            dialogManager.dismissDialog(dialogsId)
        }
    }

    val emailValidator = remember { EmailValidator() }
    // The email can only be edited until a confirmation code has been requested
    val emailDelegate = rememberValidatedTextInputFieldDelegate(
        validator = emailValidator,
        enabled = { !model.state.value.loadState.isLoading() && model.state.value.newEmail == null }
    )
    val codeValidator = remember { NumberValidator(4) }
    val codeDelegate = rememberValidatedTextInputFieldDelegate(
        validator = codeValidator,
        enabled = { !model.state.value.loadState.isLoading() }
    )

    // Shows the load error under the field that is currently in use
    LaunchedEffect(model) {
        var job: Job = AppDefaults.canceledJob
        // Every distinct state is checked, not only changes to loadState, because the target field
        // depends on newEmail.
        snapshotFlow {
            model.state.value
        }
            .distinctUntilChanged()
            .collect { state ->
                job.cancel()
                job = launch {
                    // A null message leaves earlier field errors in place. A failed confirm with
                    // newEmail set puts its message on the code field, and a failed first save
                    // puts it on the email field.
                    val message = state.loadState.tryExtractMessage()
                    if (message != null) {
                        if (state.newEmail != null) {
                            codeDelegate.errorMessage = message
                        } else {
                            emailDelegate.errorMessage = message
                        }
                    }
                }
            }
    }

    ValidatedTextInputField(
        emailDelegate,
        AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
        KeyboardOptions(keyboardType = KeyboardType.Email),
        singleLine = true,
        hint = stringResource(R.string.email_address)
    )
    // The remembered lambda reads newEmail, so the code field animates in once an address is
    // pending and out when it is cleared.
    StatefulAnimatedVisibility(
        visible = remember(model) { { model.state.value.newEmail != null } },
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        ValidatedTextInputField(
            codeDelegate,
            AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
            KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            hint = stringResource(R.string.enter_the_code)
        )
    }

    // Read during composition, so the label switches from save to confirm when newEmail becomes
    // non-null.
    val saveButtonText =
        if (model.state.value.newEmail == null) stringResource(R.string.save) else stringResource(R.string.confirm)
    // Remembered without keys, so the model and field delegates captured here are the ones from
    // the first composition, while the getters and onClick read model state at call time.
    val saveButtonDelegate = remember {
        object : RoundedButtonDelegate {
            /**
             * Clicks are ignored and loading mirrors loadState while a request runs; enabled is
             * always true.
             */
            override val clickable: Boolean
                get() = !model.state.value.loadState.isLoading()
            override val enabled: Boolean
                get() = true
            override val loading: Boolean
                get() = model.state.value.loadState.isLoading()

            override fun onClick() {
                // Both fields must pass checkValidation, in the first step too, before anything is
                // sent; && skips the code check when the email check fails.
                if (emailDelegate.checkValidation() && codeDelegate.checkValidation()) {
                    // newEmail picks the step: null sends the typed address to onSaveEmail, and
                    // otherwise the typed code goes to confirmEmail.
                    when (model.state.value.newEmail) {
                        null -> model.onSaveEmail(emailDelegate.textFieldValue.text)
                        else -> model.confirmEmail(codeDelegate.textFieldValue.text)
                    }
                }
            }
        }
    }
    RoundedButton(
        modifier = AppModifiers.paddingTop16dp,
        text = saveButtonText,
        delegate = saveButtonDelegate
    )
}
