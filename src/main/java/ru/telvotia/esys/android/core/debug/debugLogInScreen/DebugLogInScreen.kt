/*
 * Shows a debug sign-in screen that takes a numeric connection id and passes it to a view model to
 * log in. The view model is created with an initial DebugLoginScreenState, and its authDataState
 * and loginState drive two error dialogs and the button's loading indicator. When the view model
 * emits an event of type -1, the screen runs the post-login steps and leaves for the main screen.
 * One validated field delegate is shared by the input, both dialogs and the button.
 */
package ru.telvotia.esys.android.core.debug.debugLogInScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import listeners.LoginListeners
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.field.content.ValidatedTextInputField
import ru.telvotia.esys.android.common.field.delegate.rememberValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.validator.NumberValidator
import ru.telvotia.esys.android.common.udf.LatestEventEffect
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.content.common.BackAuthTopBar
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

data class DebugLogInScreen(override val id: Int) : BaseScreen() {
    @Composable
    override fun Content() {
        val viewModel = rememberUdfViewModel({ DebugLoginScreenState() }) { DebugLogInScreenViewModel(it) }

        val context = LocalContext.current

        // Only events whose type is -1 trigger this block. Listeners are told about the login
        // first, then navigation to the main screen starts, then the home deeplink data is set.
        LatestEventEffect(events = viewModel.events, triggerEventType = -1) {
            LoginListeners.getInstance().onLoggedIn()
            Deps.navigator.navigateToMain(context)
            DeeplinkUtils.setHomeDeeplinkData()
        }

        // NumberValidator sets this delegate's valid flag, and that flag decides whether the
        // confirm button is enabled.
        val connectionIdDelegate = rememberValidatedTextInputFieldDelegate(validator = NumberValidator())

        // This dialog watches authDataState and offers a retry through onRetryGetAuthData as well
        // as a reset.
        UiStateDialogEffect(
            viewModel,
            connectionIdDelegate,
            onRetry = { viewModel.onRetryGetAuthData() },
            onReset = { viewModel.onResetError() },
            getValue = { viewModel.state.value.authDataState })

        // This dialog watches loginState and gets no onRetry, so a failed login can only be reset
        // from it.
        UiStateDialogEffect(
            viewModel,
            connectionIdDelegate,
            onReset = { viewModel.onResetError() },
            getValue = { viewModel.state.value.loginState })

        val keyboardController = LocalSoftwareKeyboardController.current

        Column(
            modifier = AppModifiers.maxSize
                .then(AppModifiers.contentPadding),
        ) {
            BackAuthTopBar()
            BasicText(
                text = stringResource(id = R.string.debug_login),
                modifier = AppModifiers.maxWidth,
                style = AppTypography.bold16Center,
                color = AppColors.onSurface,
            )
            // The NumberPassword keyboard type brings up a digit keypad and masks the entry.
            ValidatedTextInputField(
                connectionIdDelegate,
                AppModifiers.paddingTop16dp,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                hint = stringResource(id = R.string.connection_id),
            )
            // Pushes the button to the bottom of the screen
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )
            // The enabled and loading lambdas read the current state each time they run. The
            // button therefore shows loading while either the auth-data request or the login
            // request is loading.
            val confirmButtonDelegate = rememberRoundedButtonDelegate(
                isEnabled = { connectionIdDelegate.valid },
                isLoading = {
                    viewModel.state.value.loginState.isLoading() ||
                        viewModel.state.value.authDataState.isLoading()
                },
            ) {
                // On click, focus moves to the field, the keyboard is hidden and validation is
                // run. The field's current text is then passed to logIn.
                connectionIdDelegate.focusRequester.requestFocus()
                keyboardController?.hide()
                connectionIdDelegate.checkValidation()
                viewModel.logIn(connectionIdDelegate.textFieldValue.text)
            }
            RoundedButton(
                text = stringResource(id = R.string.enter),
                delegate = confirmButtonDelegate,
                modifier = AppModifiers.maxWidth
                    .then(AppModifiers.paddingTop32dp),
            )
        }
    }
}
