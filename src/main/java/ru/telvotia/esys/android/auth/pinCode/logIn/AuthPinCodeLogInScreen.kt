/*
 * Shows the PIN-code login screen and connects its keypad, biometric prompt, error dialog and
 * logout button to AuthPinCodeLogInViewModel. ScreenContent builds a saveable UdfStateHolder and
 * hands it to the view model. It then watches the view model's state through snapshotFlow: a
 * change in fingerprintTurnOn opens or cancels the biometric prompt, and a change in the
 * auth-request message shows or dismisses an OptionDialog. Keypad input lives in saveable Compose
 * state wrapped by a PinCodeBaseDelegate, which sends a filled code to the view model and receives
 * error text from view-model events of type -2.
 */
package ru.telvotia.esys.android.auth.pinCode.logIn

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import android.widget.Toast
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.fold
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.BaseActivity
import ru.telvotia.esys.android.core.LocalActivity
import ru.telvotia.esys.android.core.pinCode.PinCodeBaseDelegate
import ru.telvotia.esys.android.core.pinCode.PinCodeLogInContent

/**
 * Screen whose Content hands all drawing to the private ScreenContent; it carries only the id that
 * BaseScreen requires.
 */
data class AuthPinCodeLogInScreen(
    override val id: Int
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent()
    }

    override val logTag: String get() {
        return "AUTH_PIN_CODE_LOGIN_SCREEN"
    }

}

@Composable
private fun ScreenContent() {
    // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is provided, so this
    // screen must be hosted where one exists.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val dbStorage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId()
    // The state is restored through UdfStateHolder.Saver, using the registered id and the UI
    // database storage, so it outlives recreation; only a fresh start builds a default
    // AuthPinCodeLogInState.
    val stateHolder = rememberSaveable(
        saver = UdfStateHolder.Saver(registeredId, dbStorage),
    ) {
        UdfStateHolder(AuthPinCodeLogInState())
    }

    // ViewModelProvider reuses the instance already in the owner's store for this class, and the
    // factory runs only when none exists, so the view model keeps the state holder it was first
    // created with.
    val viewModel: AuthPinCodeLogInViewModel = remember {
        ViewModelProvider(
            viewModelStoreOwner,
            object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    modelClass: Class<T>
                ): T {
                    return AuthPinCodeLogInViewModel(
                        data = UdfViewModelData(stateHolder, idGenerator),
                    ) as T
                }
            },
        )[AuthPinCodeLogInViewModel::class.java]
    }

    // The cast throws ClassCastException unless the hosting activity is a BaseActivity, which
    // supplies showBiometricDialog.
    val activity = LocalActivity.current as BaseActivity

    // With no keys, this effect starts once and runs until ScreenContent leaves composition. Each
    // distinct fingerprintTurnOn value first cancels the job from the previous value. True
    // launches a new prompt job. False keeps the just-cancelled job as the accumulator, so turning
    // the flag off stops a pending prompt.
    LaunchedEffect(*emptyArray<Any?>()) {
        snapshotFlow { viewModel.state.value.fingerprintTurnOn }
            .distinctUntilChanged()
            .fold(AppDefaults.canceledJob) { prevJob, turnOn ->
                prevJob.cancel()
                return@fold if (turnOn) {
                    launch {
                        // Every outcome first reports that the prompt closed. Status 0 calls
                        // onBiometricSuccess, status 4 shows the lockout toast and calls
                        // onBiometricLockout, and any other status only shows the generic error
                        // toast.
                        activity.showBiometricDialog(true) { status ->
                            viewModel.onBiometricPromptClosed()
                            when (status) {
                                0 -> {
                                    viewModel.onBiometricSuccess()
                                }

                                4 -> {
                                    Toast
                                        .makeText(
                                            activity,
                                            R.string.error_biometric_lockout,
                                            Toast.LENGTH_SHORT,
                                        )
                                        .show()
                                    viewModel.onBiometricLockout()
                                }

                                else -> {
                                    Toast
                                        .makeText(
                                            activity,
                                            R.string.error_biometric,
                                            Toast.LENGTH_SHORT,
                                        )
                                        .show()
                                }
                            }
                        }
                    }
                } else {
                    prevJob
                }
            }
    }

    // The entered digits and the current error text are saveable, so they survive recreation; the
    // delegate below is rebuilt only if these state objects change.
    val pinCodeState = rememberSaveable {
        mutableStateOf("")
    }
    val errorMessageState = rememberSaveable {
        mutableStateOf(null as String?)
    }

    val pinCodeDelegate = remember(pinCodeState, errorMessageState) {
        object : PinCodeBaseDelegate {

            override val fingerPrintEnabled: Boolean
                get() = viewModel.state.value.fingerprintEnabled

            override val loading: Boolean
                get() = viewModel.state.value.getAuthDataState.isLoading()

            override val pinCode: String
                get() = pinCodeState.value

            /**
             * While the auth request is loading, the getter reports no error even if one is
             * stored; the stored text shows again once loading ends.
             */
            override var errorMessage: String?
                get() = if (loading) null else errorMessageState.value
                set(value) {
                    errorMessageState.value = value
                }

            override fun onFingerPrintClick() {
                viewModel.onBiometricButtonClick()
            }

            override fun onAddPinCodeSymbol(
                symbol: Char
            ) {
                // A symbol is taken only when no error is shown, no request is loading and the
                // length is not four. For example, "123" plus '7' gives "1237", and later symbols
                // are then ignored.
                if (
                    errorMessage == null &&
                    !loading &&
                    pinCode.length != 4
                ) {
                    pinCodeState.value = pinCodeState.value + symbol
                }
            }

            override fun onDeletePinCodeSymbol() {
                // A complete code can no longer be edited
                if (errorMessage == null && !loading && pinCode.length in 1 until 4) {
                    pinCodeState.value = pinCodeState.value.substring(
                        0,
                        pinCodeState.value.length - 1,
                    )
                }
            }

            /**
             * Sends the current code to the view model for checking; the digits are not cleared
             * here.
             */
            override fun onPinCodeFilled() {
                viewModel.onCheckPinCode(pinCode)
            }

            /**
             * The error is cleared together with the digits, so the next symbol is accepted again.
             */
            override fun clearPinCode() {
                errorMessage = null
                pinCodeState.value = ""
            }
        }
    }

    val dialogManager = LocalDialogManager.current
    val dialogId = rememberId()

    // Each distinct error message from the auth request cancels the job for the previous one and
    // starts a new one: a non-null message shows an OptionDialog under dialogId, and null
    // dismisses it. distinctUntilChanged keeps an unchanged message from reopening the dialog. The
    // keys restart the collection when the view model, delegate, id or dialog manager changes.
    LaunchedEffect(viewModel, pinCodeDelegate, dialogId, dialogManager) {
        snapshotFlow { viewModel.state.value.getAuthDataState.tryExtractMessage(null) }
            .distinctUntilChanged()
            .fold(AppDefaults.canceledJob) { prevJob, message ->
                prevJob.cancel()
                return@fold launch {
                    if (message != null) {
                        dialogManager.showDialog(
                            id = dialogId,
                            dialog = object : OptionDialog() {
                                override val painterId = R.drawable.ic_wifi_off
                                override val text = message
                                override val title = getString(R.string.loading_error)
                                override val primaryButtonText = getString(R.string.close)

                                override val primaryButtonDelegate = object : RoundedButtonDelegate {

                                    override val clickable = true
                                    override val loading = false
                                    override val enabled = true

                                    // Closing the dialog and dismissing it both reset the error
                                    // and clear the typed code, so entry starts over.
                                    override fun onClick() {
                                        viewModel.onResetGetAuthDataError()
                                        pinCodeDelegate.clearPinCode()
                                    }
                                }

                                override val secondaryButtonText = getString(R.string.try_again)

                                override val secondaryButtonDelegate = object : ButtonDelegate {

                                    override val clickable = true
                                    override val enabled = true

                                    // Retry repeats the request without clearing the code; when
                                    // the message then changes or becomes null, the effect above
                                    // replaces or dismisses the dialog.
                                    override fun onClick() {
                                        viewModel.onRetryGetAuthData()
                                    }
                                }

                                override val tint = AppColors.outline

                                override fun onDismiss() {
                                    viewModel.onResetGetAuthDataError()
                                    pinCodeDelegate.clearPinCode()
                                }
                            },
                        )
                    } else {
                        dialogManager.dismissDialog(dialogId)
                    }
                }
            }
    }

    // Removes the dialog when the screen leaves composition, so it does not stay visible over the
    // next screen.
    DisposableEffect(dialogId) {
        onDispose {
            dialogManager.dismissDialog(dialogId)
        }
    }

    val events = viewModel.events
    // Saved id of the last event already applied, starting at 0.
    val intHolder = rememberSaveable(saver = Holder.autoSaver()) {
        Holder(0)
    }
    // Only events of type -2 are handled, and their data is cast to String, which throws if it is
    // anything else. An event is applied only if its id exceeds the saved one, so an event handled
    // before recreation is not shown again. With a saved id of 3, an event with id 3 is skipped,
    // while one with id 4 sets the error and stores 4.
    LaunchedEffect(pinCodeDelegate, events, -2) {
        events
            .filter { it.event.type == -2 }
            .collectLatest {
                if (it.id > intHolder.value) {
                    pinCodeDelegate.errorMessage = it.event.data as String
                    intHolder.value = it.id
                }
            }
    }


    // Delegate for the logout button: it is always clickable and enabled, and a click calls
    // onLogout.
    val clickDelegate = remember(viewModel) {
        object : ButtonDelegate {

            override val clickable = true
            override val enabled = true

            override fun onClick() {
                viewModel.onLogout()
            }
        }
    }

    PinCodeLogInContent(
        delegate = pinCodeDelegate,
        buttonDelegate = clickDelegate,
    )
}
