/*
 * Builds a Compose sign-in screen for a login and password. The screen object passes its optional
 * phone number to ScreenContent. ScreenContent creates a view model whose state lives in a
 * saveable UDF holder tied to a registered id. Two field delegates drive the inputs, and their
 * error text and input blocking depend on the view model's loading state and a shared error flag.
 * Collectors on viewModel.events send error events to the matching field, handle dialogs and
 * navigate on with token data, and the enter button validates both fields before it calls onLogin.
 */
package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.runtime.Composable
import app.phone.PhoneNumber
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import auth.OauthAccessToken as LoginData
import ru.telvotia.esys.android.auth.AutoHidingLogo
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.auth.loginPassword.UiStateDialogEffect
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.field.ValidationChecker
import ru.telvotia.esys.android.common.field.content.ValidatedTextInputField
import ru.telvotia.esys.android.common.field.delegate.rememberValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.password.PasswordInputField
import ru.telvotia.esys.android.common.field.password.rememberPasswordInputFieldDelegate
import ru.telvotia.esys.android.common.field.validator.TextLengthValidator
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.udf.LatestEventEffect
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.collectLatest
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.bottomSheet.PhoneNumberBottomSheet
import ru.telvotia.esys.android.core.content.common.BackAuthTopBar
import ru.telvotia.esys.android.core.navigation.LocalNavController

/**
 * Navigation entry for the screen. phoneNumber defaults to null and is handed unchanged to
 * ScreenContent, which forwards it to onLogin.
 */
data class AuthLoginPasswordScreen(
    override val id: Int,
    val phoneNumber: PhoneNumber? = null,
) : BaseScreen() {
    @Composable
    override fun Content() {
        ScreenContent(phoneNumber = phoneNumber)
    }

    /**
     * The getter returns a fixed string, so every instance reports the same tag.
     */
    override val logTag: String
        get() = "AUTH_LOGIN_PASSWORD_SCREEN"
}

/**
 * Reads navigation, the view model store owner, the id generator and UI storage from composition
 * locals, so it must run inside a composition that provides them.
 */
@Composable
internal fun ScreenContent(phoneNumber: PhoneNumber?) {
    val navController = LocalNavController.current
    // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is present in the
    // composition.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val viewModelId = rememberRegisteredId()

    // The custom Saver writes the holder through storage under viewModelId. NotRequested is used
    // as the starting state only when nothing is restored.
    val savedState = rememberSaveable(saver = UdfStateHolder.Saver(viewModelId, storage)) {
        UdfStateHolder<UiState<LoginData>>(UiState.NotRequested())
    }

    // ViewModelProvider returns an existing AuthLoginPasswordViewModel from the store when there
    // is one. The factory, and the savedState it captures, are used only on first creation.
    val viewModel = remember {
        ViewModelProvider(
            viewModelStoreOwner,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds AuthLoginPasswordViewModel,
                // which is the only class requested from it below.
                override fun <VMT : ViewModel> create(modelClass: Class<VMT>): VMT {
                    return AuthLoginPasswordViewModel(
                        UdfViewModelData(savedState, idGenerator)
                    ) as VMT
                }
            }
        )[AuthLoginPasswordViewModel::class]
    }

    // A single flag shared by both fields. The event of type 2 sets it, and an edit to either
    // field clears it. rememberSaveable keeps it across recreation.
    val loginAndPasswordError = rememberSaveable { mutableStateOf(false) }

    // The validator is created once with two message strings and maxLength 30. blockInput reads
    // the current state on every check, so typing is blocked while a request is loading.
    val loginDelegate = rememberValidatedTextInputFieldDelegate(
        validator = remember {
            TextLengthValidator(
                getString(R.string.error_empty_login),
                getString(R.string.error_login_too_long),
                maxLength = 30,
            )
        },
        onSetValue = {
            if (loginAndPasswordError.value) loginAndPasswordError.value = false
        },
        // The login field is only highlighted, the message is shown under the password
        additionalError = { error -> if (loginAndPasswordError.value) "" else error },
        blockInput = { viewModel.state.value.isLoading() },
    )
    // While the flag is set, the password field shows error_wrong_login_or_password in place of
    // its own error. Together with the blanked login message, this makes the combined failure
    // appear once, under the password.
    val passwordDelegate = rememberPasswordInputFieldDelegate(
        onSetValue = {
            if (loginAndPasswordError.value) loginAndPasswordError.value = false
        },
        additionalErrorMessage = { error ->
            if (loginAndPasswordError.value) getString(R.string.error_wrong_login_or_password) else error
        },
        blockInput = { viewModel.state.value.isLoading() },
    )

    // Reacts only to events of trigger type 2 by raising the shared flag. Both fields keep the
    // combined error until the next edit.
    LatestEventEffect(loginAndPasswordError, events = viewModel.events, triggerEventType = 2) {
        loginAndPasswordError.value = true
    }
    // A field's error carries the stand-in's title, shown under that field.
    val loginErrorHolder = rememberSaveable(saver = Holder.autoSaver(), init = LatestEventHolderFactory3)
    // Each field keeps its own holder, saved with Holder.autoSaver, so the last handled error
    // survives recreation.
    val passwordErrorHolder = rememberSaveable(saver = Holder.autoSaver(), init = LatestEventHolderFactory5)
    // Restarts if the delegate or the event flow changes. collectLatest cancels an unfinished
    // handler when a newer event of type 0 arrives. Focus then moves to the login field so its
    // error is in view.
    LaunchedEffect(loginDelegate, viewModel.events) {
        val handler = LatestEventEffect4Handler(loginErrorHolder, loginDelegate)
        LatestEventEffect6Flow(viewModel.events, 0).collectLatest { handler.handle(it); loginDelegate.focusRequester.requestFocus() }
    }
    // Works the same way as the login collector, but for events of type 1, using
    // PasswordErrorEffect and the password field's focus.
    LaunchedEffect(passwordDelegate, viewModel.events) {
        val handler = PasswordErrorEffect(passwordErrorHolder, passwordDelegate)
        LatestEventEffect6Flow(viewModel.events, 1).collectLatest { handler.handle(it); passwordDelegate.focusRequester.requestFocus() }
    }
    UiStateDialogEffect(viewModel)
    // Navigates on events of type -1. The payload is cast to TokenData, so a payload of any other
    // type throws ClassCastException.
    LatestEventEffect(navController, events = viewModel.events, triggerEventType = -1) {
        navController.navigate(PinCodeRegisterScreenFactory(it as ru.telvotia.esys.android.auth.TokenData))
    }

    // The same id is bound below and passed to the sheet created on click, which ties the two
    // together.
    val phoneNumberBottomSheetId = rememberId()
    val bottomSheetManager = LocalBottomSheetManager.current
    BindBottomSheetEffect(phoneNumberBottomSheetId)

    AdaptiveColumn(
        modifier = Modifier.statefulBackground(AppColors.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BackAuthTopBar()

        AutoHidingLogo()

        BasicText(
            text = stringResource(R.string.enter_with_login_password),
            style = AppTypography.bold20Center,
            color = AppColors.onSurface,
            modifier = AppModifiers.maxWidth,
        )
        BasicText(
            text = stringResource(R.string.enter_with_login_password_description),
            style = AppTypography.regular16Center,
            color = AppColors.outline,
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp),
        )

        ValidatedTextInputField(
            loginDelegate,
            modifier = AppModifiers.paddingTop16dp,
            singleLine = true,
            hint = stringResource(R.string.login),
        )
        PasswordInputField(
            passwordDelegate,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            width = AppDimens.d16dp,
        )

        BasicText(
            text = stringResource(R.string.cannot_login),
            style = AppTypography.regular14Center,
            color = AppColors.onSurface,
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp),
        )
        BasicText(
            text = stringResource(R.string.call_support),
            style = AppTypography.bold14Center,
            color = AppColors.primary,
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp)
                .scalingClickable(rememberClickableDelegate(Unit) {
                    // Each click asks the manager to create a new PhoneNumberBottomSheet with the
                    // bound id.
                    bottomSheetManager.createBottomSheet(
                        PhoneNumberBottomSheet(phoneNumberBottomSheetId)
                    )
                }),
        )

        // The weighted spacer takes the remaining height and pushes the enter button to the bottom
        // of the column.
        Spacer(Modifier.weight(1f))

        val keyboardController = LocalSoftwareKeyboardController.current
        // Remembered once with both delegates. checkAll below runs the validation for both fields
        // together.
        val validationChecker = remember {
            ValidationChecker(loginDelegate, passwordDelegate)
        }

        // Enabled only when both fields hold non-blank text; for example, login "ab" with password
        // "   " stays disabled. On click, focus is requested for login and then password, so it
        // ends on the password field, and then the keyboard is hidden.
        RoundedButton(
            text = stringResource(R.string.enter),
            delegate = rememberRoundedButtonDelegate(
                isEnabled = {
                    loginDelegate.textFieldValue.text.isNotBlank() &&
                        passwordDelegate.textFieldValue.text.isNotBlank()
                },
                isLoading = { viewModel.state.value.isLoading() },
                onClick = {
                loginDelegate.focusRequester.requestFocus()
                passwordDelegate.focusRequester.requestFocus()
                keyboardController?.hide()

                if (validationChecker.checkAll()) {
                    // Runs only when checkAll returns true. It passes the raw field text and the
                    // screen's optional phone number.
                    viewModel.onLogin(
                        loginDelegate.textFieldValue.text,
                        passwordDelegate.textFieldValue.text,
                        phoneNumber
                    )
                }
            }),
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop32dp),
        )
    }
}
