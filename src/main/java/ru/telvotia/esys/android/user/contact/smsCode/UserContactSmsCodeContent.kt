/*
 * Builds the SMS code step of contact confirmation by joining a view model to the shared
 * SmsCodeContent screen. Two effects watch the view model state, one for code errors and one for
 * timer errors, and each shows an error dialog for a message or dismisses it when the message
 * turns null. A disposable effect per dialog removes it when the screen leaves composition. A
 * remembered delegate keeps text, error and focus in Compose state, filters input and passes a
 * sent code to the view model, and closing or dismissing a dialog calls the matching reset method.
 */
package ru.telvotia.esys.android.user.contact.smsCode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState
import ru.telvotia.esys.android.core.smsCode.content.SmsCodeContent

/**
 * The optional callback is handed to SmsCodeContent as its phone number edit action, so with the
 * default null that action gets no handler here.
 */
@Composable
fun ColumnScope.UserContactSmsCodeContent(
    viewModel: UserContactSmsCodeViewModel,
    onCheckSmsCodeFinished: (() -> Unit)? = null
) {
    val resendSmsCodeDialogManager = LocalDialogManager.current
    val resendSmsCodeErrorDialogId = rememberId()
    // Keyed on the view model, dialog id and manager, so a change of any of them cancels the
    // collector and starts a new one.
    LaunchedEffect(viewModel, resendSmsCodeErrorDialogId, resendSmsCodeDialogManager) {
        // Each new message replaces the pending dialog update
        var job: Job = AppDefaults.canceledJob
        // snapshotFlow runs this block again whenever the state it reads changes, and
        // distinctUntilChanged lets through only a new message. A null smsCodeState, or one
        // without a message, gives null, which dismisses the dialog.
        snapshotFlow { viewModel.state.value.smsCodeState?.tryExtractMessage(null) }
            .distinctUntilChanged()
            .collect {
                // Cancelling the previous launch stops an older show or dismiss that is still
                // running from acting after a newer message has arrived.
                job.cancel()
                job = launch {
                    if (it != null) {
                        resendSmsCodeDialogManager.showDialog(resendSmsCodeErrorDialogId, object : OptionDialog() {
                            override val painterId: Int? = R.drawable.ic_error
                            override val title: String = getString(R.string.error)
                            override val text: String = it
                            override val primaryButtonText: String = getString(R.string.close)
                            override val primaryButtonDelegate: RoundedButtonDelegate = object : RoundedButtonDelegate {
                                override val enabled: Boolean
                                    get() = true
                                override val clickable: Boolean
                                    get() = true
                                override val loading: Boolean
                                    get() = false

                                override fun onClick() {
                                    // Both the close button and a dismiss from outside call the
                                    // same reset, so every way of closing the dialog reaches the
                                    // view model.
                                    viewModel.onResetSmsCodeState()
                                }
                            }
                            override val secondaryButtonText: String = getString(R.string.try_again)
                            override val secondaryButtonDelegate: ButtonDelegate? = null
                            override val tint: ColorProducer
                                get() = AppColors.outline

                            override fun onDismiss() {
                                viewModel.onResetSmsCodeState()
                            }
                        })
                    } else {
                        resendSmsCodeDialogManager.dismissDialog(resendSmsCodeErrorDialogId)
                    }
                }
            }
    }

    // Keyed only on the dialog id; onDispose uses the manager captured at composition to take the
    // dialog down when this content leaves the screen.
    DisposableEffect(resendSmsCodeErrorDialogId) {
        onDispose { resendSmsCodeDialogManager.dismissDialog(resendSmsCodeErrorDialogId) }
    }

    // Same pipeline as the one above, but it reads the timer state, uses the Wi‑Fi error icon and
    // loading error title, and resets the timer state on close.
    val smsTimerDialogManager = LocalDialogManager.current
    val smsTimerErrorDialogId = rememberId()
    LaunchedEffect(viewModel, smsTimerErrorDialogId, smsTimerDialogManager) {
        // Each new message replaces the pending dialog update
        var job: Job = AppDefaults.canceledJob
        snapshotFlow { viewModel.state.value.smsTimerState?.tryExtractMessage(null) }
            .distinctUntilChanged()
            .collect {
                job.cancel()
                job = launch {
                    if (it != null) {
                        smsTimerDialogManager.showDialog(smsTimerErrorDialogId, object : OptionDialog() {
                            override val painterId: Int? = R.drawable.ic_wifi_off
                            override val title: String = getString(R.string.loading_error)
                            override val text: String = it
                            override val primaryButtonText: String = getString(R.string.close)
                            override val primaryButtonDelegate: RoundedButtonDelegate = object : RoundedButtonDelegate {
                                override val enabled: Boolean
                                    get() = true
                                override val clickable: Boolean
                                    get() = true
                                override val loading: Boolean
                                    get() = false

                                override fun onClick() {
                                    viewModel.onResetSmsTimerState()
                                }
                            }
                            override val secondaryButtonText: String = getString(R.string.try_again)
                            override val secondaryButtonDelegate: ButtonDelegate? = null
                            override val tint: ColorProducer
                                get() = AppColors.outline

                            override fun onDismiss() {
                                viewModel.onResetSmsTimerState()
                            }
                        })
                    } else {
                        smsTimerDialogManager.dismissDialog(smsTimerErrorDialogId)
                    }
                }
            }
    }

    DisposableEffect(smsTimerErrorDialogId) {
        onDispose { smsTimerDialogManager.dismissDialog(smsTimerErrorDialogId) }
    }

    // The focus requester and focus flag are keyed on the view model and start fresh for a new
    // one. Text and error use rememberSaveable, so they are restored after the activity is
    // recreated and are not keyed on the view model.
    val smsCodeFocusRequester = remember(viewModel) { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val textFieldValueState = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    val errorMessageState = rememberSaveable { mutableStateOf<String?>(null) }
    val focusedState = remember(viewModel) { mutableStateOf(false) }
    // The delegate is rebuilt whenever one of these keys changes, and each rebuild runs its init
    // block again.
    val delegate = remember(viewModel, smsCodeFocusRequester, textFieldValueState, errorMessageState, focusedState) {
        object : SmsCodeContentDelegate() {
            override var textFieldValue: TextFieldValue
                get() = textFieldValueState.value
                set(value) {
                    val annotatedString = value.annotatedString
                    // Input is limited to four characters and locked while the code is being checked
                    if (annotatedString.text.length <= 4 && !smsCodeContentState.smsCodeState.isLoading()) {
                        // Any accepted edit clears a shown error, so the message stays only until
                        // the user changes the text.
                        if (errorMessage != null)
                            errorMessage = null
                        // checkSmsCode gets the new text before the field state is updated to it.
                        checkSmsCode(annotatedString.text)
                        textFieldValueState.value = value
                    }
                }

            /**
             * Reads the view model state on each access, so the screen always sees the current
             * value and not a copy from when the delegate was made.
             */
            override val smsCodeContentState: SmsCodeContentState
                get() = viewModel.state.value

            override val enabled: Boolean
                get() = true

            override val visualTransformation: VisualTransformation
                get() = VisualTransformation.None

            override var errorMessage: String?
                get() = errorMessageState.value
                set(value) {
                    errorMessageState.value = value
                }

            override var focused: Boolean
                get() = focusedState.value
                set(value) {
                    focusedState.value = value
                }

            override val focusRequester: FocusRequester
                get() = smsCodeFocusRequester

            /**
             * Runs after a rebuild or restore; restored text such as "1234" is checked again
             * unless a saved error message is present.
             */
            init {
                if (errorMessage == null)
                    checkSmsCode(textFieldValue.text)
            }

            /**
             * No local validation is done; any text up to four characters is accepted.
             */
            override fun checkValidation(): Boolean = true

            override fun onSendSmsCode(smsCode: String) {
                // requestFocus throws IllegalStateException when the requester is not attached to
                // a focusable node; the exception is swallowed so that sending still goes ahead.
                try {
                    focusRequester.requestFocus()
                } catch (ignored: IllegalStateException) {
                }
                // The keyboard controller can be null, in which case the keyboard is left as it
                // is.
                keyboardController?.hide()
                viewModel.onSendSmsCode(smsCode)
            }

        }
    }

    // Both callbacks are lambdas that read viewModel when they run, so they act on the view model
    // of the latest composition.
    SmsCodeContent(
        phoneNumber = viewModel.phoneNumber,
        delegate = delegate,
        onEditPhoneNumber = onCheckSmsCodeFinished,
        onRequestSmsCodeAgain = { viewModel.onRequestSmsCodeAgain() },
        onResetSmsTimerState = { viewModel.onResetSmsTimerState() },
    )
}
