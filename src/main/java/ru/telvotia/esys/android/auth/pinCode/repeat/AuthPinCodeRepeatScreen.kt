/*
 * Drives the second PIN entry. The screen class hands its token data and first code to
 * ScreenContent. ScreenContent obtains the view model from the current ViewModelStoreOwner and
 * keeps its state in a saved UdfStateHolder. It builds a PinCodeBaseDelegate over saveable PIN and
 * error state, which PinCode and PinCodeKeyboard both read and call. View-model events of type -2
 * show an error message, events of type -1 navigate to the fingerprint screen, and
 * UiStateDialogEffect presents the loading and error states.
 */
package ru.telvotia.esys.android.auth.pinCode.repeat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.auth.fingerprint.AuthFingerprintScreen
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.udf.LatestEventEffect
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.content.common.BackAuthTopBar
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.pinCode.PinCode
import ru.telvotia.esys.android.core.pinCode.PinCodeBaseDelegate
import ru.telvotia.esys.android.core.pinCode.PinCodeKeyboard

/**
 * Navigation entry that carries the token data and the first entered code into ScreenContent,
 * which passes both to the view model.
 */
data class AuthPinCodeRepeatScreen(
    override val id: Int,
    private val tokenData: TokenData,
    private val firstCode: String
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent(tokenData, firstCode)
    }

    override val logTag: String
        get() = "AUTH_PIN_CODE_REPEAT_SCREEN"
}

/**
 * Reads the view model's current state; the delegate uses the result to block typing while a
 * request is running.
 */
internal fun isLoading2(viewModel: AuthPinCodeRepeatViewModel) = viewModel.state.value.isLoading()

/**
 * Forwards the dialog's retry action to the view model, which repeats the save and the auth-data
 * load.
 */
internal fun retryGetAuthData(viewModel: AuthPinCodeRepeatViewModel): Any = viewModel.onRetryGetAuthData()

/**
 * The second PIN entry: a full code is checked against the first one; a match saves the PIN and
 * tokens, and once auth data is loaded the fingerprint step follows.
 */
@Composable
fun ScreenContent(tokenData: TokenData, firstCode: String) {
    val navController = LocalNavController.current
    // Throws IllegalStateException when the composition has no ViewModelStoreOwner, so the screen
    // must be hosted under one.
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId()
    // Restores the UDF state through a saver keyed by the registered id and the storage; it starts
    // as NotRequested.
    val savedState = rememberSaveable(saver = UdfStateHolder.Saver(registeredId, storage)) {
        UdfStateHolder<UiState<Unit>>(UiState.NotRequested())
    }
    val viewModel = remember {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AuthPinCodeRepeatViewModel(tokenData, firstCode, UdfViewModelData(savedState, idGenerator)) as T
        }
        // ViewModelProvider returns the instance already stored for this owner if there is one, so
        // the factory arguments only matter on first creation.
        ViewModelProvider(owner, factory)[AuthPinCodeRepeatViewModel::class.java]
    }

    // The typed digits survive recreation because they live in saveable state, not in the view
    // model.
    val pinCodeState = rememberSaveable { mutableStateOf("") }
    val errorMessageState = rememberSaveable { mutableStateOf<String?>(null) }
    // Every property is a getter over state, so the delegate always reflects the current values
    // even though it is built only once per pair of state holders.
    val pinCodeDelegate = remember(pinCodeState, errorMessageState) {
        object : PinCodeBaseDelegate {
            override val pinCode: String
                get() = pinCodeState.value

            override val loading: Boolean
                get() = isLoading2(viewModel)

            override val fingerPrintEnabled: Boolean
                get() = false

            override var errorMessage: String?
                get() = errorMessageState.value
                set(value) {
                    errorMessageState.value = value
                }

            override fun onFingerPrintClick() = Unit

            override fun onPinCodeFilled() {
                // Passes the full entered code to the view model, which compares it with the first
                // code.
                viewModel.onCheckCode(pinCode)
            }

            /**
             * Clears the error too, because the add and delete guards ignore all input while an
             * error is shown.
             */
            override fun clearPinCode() {
                errorMessage = null
                pinCodeState.value = ""
            }

            override fun onAddPinCodeSymbol(symbol: Char) {
                // Input is accepted only with no error, no loading and fewer than four digits; for
                // example "123" plus '4' gives "1234", and any further symbol is dropped.
                if (errorMessage == null && !loading && pinCode.length != 4) {
                    pinCodeState.value = pinCode + symbol
                }
            }

            override fun onDeletePinCodeSymbol() {
                // Removes the last digit under the same error and loading guard, for example "123"
                // becomes "12"; an empty code is left as is.
                if (errorMessage == null && !loading && pinCode.isNotEmpty()) {
                    pinCodeState.value = pinCode.substring(0, pinCode.length - 1)
                }
            }
        }
    }

    LatestEventEffect(pinCodeDelegate, events = viewModel.events, triggerEventType = -2) {
        // Type -2 is the view model's wrong-PIN event, and its payload is the message string.
        pinCodeDelegate.errorMessage = it as String
    }
    LatestEventEffect(navController, events = viewModel.events, triggerEventType = -1) {
        // Type -1 is sent after auth data loads, and the fingerprint screen becomes the new root.
        navController.navigateToRoot(AuthFingerprintScreen::class) { id -> AuthFingerprintScreen(id) }
    }
    UiStateDialogEffect(
        viewModel,
        getValue = { viewModel.state.value },
        loadingText = stringResource(R.string.sending),
        onReset = {
            viewModel.onResetPinCodeState()
            pinCodeDelegate.clearPinCode()
        },
        onRetry = { retryGetAuthData(viewModel) },
    )

    AdaptiveColumn(
        modifier = Modifier.statefulBackground(AppColors.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BackAuthTopBar()
        // This spacer and the one below share the free height equally, placing the texts and PIN
        // between the top bar and the keyboard.
        Spacer(Modifier.weight(1f))
        BasicText(
            text = stringResource(R.string.repeat_pin_code),
            style = AppTypography.regular20,
            color = AppColors.onSurface
        )
        BasicText(
            text = stringResource(R.string.repeat_pin_code_description),
            style = AppTypography.regular16Center,
            color = AppColors.outline,
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp)
        )
        PinCode(pinCodeDelegate, modifier = AppModifiers.paddingTop16dp)
        Spacer(Modifier.weight(1f))
        PinCodeKeyboard(pinCodeDelegate)
    }
}
