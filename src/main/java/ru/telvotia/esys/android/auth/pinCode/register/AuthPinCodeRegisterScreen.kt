/*
 * Shows the screen where a new four-digit PIN is first entered, before it is confirmed on
 * AuthPinCodeRepeatScreen. Typed digits and error text live in saveable Compose state wrapped by a
 * PinCodeBaseDelegate, which both the PinCode display and PinCodeKeyboard read and drive. The
 * Continue button reads the same delegate and becomes active at four digits. On click it navigates
 * to the repeat screen with the token data and the code, then clears the entry.
 */
package ru.telvotia.esys.android.auth.pinCode.register

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.auth.pinCode.repeat.AuthPinCodeRepeatScreen
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.core.content.common.BackAuthTopBar
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.pinCode.PinCode
import ru.telvotia.esys.android.core.pinCode.PinCodeBaseDelegate
import ru.telvotia.esys.android.core.pinCode.PinCodeKeyboard

/**
 * Screen carrying the token data that ScreenContent passes on to the repeat screen.
 */
data class AuthPinCodeRegisterScreen(
    override val id: Int,
    private val tokenData: TokenData
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent(tokenData)
    }

    override val logTag: String get() {
        return "AUTH_PIN_CODE_REGISTER_SCREEN"
    }

}

@Composable
fun ScreenContent(
    tokenData: TokenData
) {
    val controller = LocalNavController.current
    val colors = AppColors
    val modifiers = AppModifiers

    val pinCodeState = rememberSaveable { mutableStateOf("") }
    val errorMessageState = rememberSaveable { mutableStateOf<String?>(null) }
    // Unlike the login delegate, loading is always false and biometrics are off, and a filled code
    // triggers nothing by itself; moving on is left to the Continue button.
    val pinCodeDelegate = remember(pinCodeState, errorMessageState) {
        object : PinCodeBaseDelegate {
            override val pinCode: String
                get() = pinCodeState.value

            override val loading: Boolean
                get() = false

            override val fingerPrintEnabled: Boolean
                get() = false

            override fun onFingerPrintClick() = Unit

            override fun onPinCodeFilled() = Unit

            override fun clearPinCode() {
                errorMessage = null
                pinCodeState.value = ""
            }

            override var errorMessage: String?
                get() = errorMessageState.value
                set(value) {
                    errorMessageState.value = value
                }

            /**
             * A symbol is appended only when there is no error and the length is not four. For
             * example, "999" plus '1' gives "9991", and later symbols are ignored.
             */
            override fun onAddPinCodeSymbol(symbol: Char) {
                val pinCode = pinCodeState.value
                if (errorMessage == null && !loading && pinCode.length != 4) {
                    pinCodeState.value = pinCode + symbol
                }
            }

            /**
             * Deletion works at any non-empty length, including a full four-digit code, so the
             * last digit can be corrected before continuing.
             */
            override fun onDeletePinCodeSymbol() {
                val pinCode = pinCodeState.value
                if (errorMessage == null && !loading && pinCode.isNotEmpty()) {
                    pinCodeState.value = pinCode.substring(0, pinCode.length - 1)
                }
            }
        }
    }

    // This is a lambda rather than a value, so each read of enabled or clickable sees the current
    // pin length instead of the length at composition time.
    val isEnabled = {
        pinCodeDelegate.pinCode.length == 4
    }

    AdaptiveColumn(
        modifier = Modifier.statefulBackground(colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BackAuthTopBar()

        Spacer(Modifier.weight(1f))

        BasicText(
            text = stringResource(R.string.pin_code),
            style = AppTypography.regular20,
            color = colors.onSurface
        )

        BasicText(
            text = stringResource(R.string.create_pin_code_description),
            style = AppTypography.regular16Center,
            color = colors.outline,
            modifier = modifiers.maxWidth.then(modifiers.paddingTop16dp)
        )

        PinCode(
            pinCodeDelegate,
            modifier = modifiers.paddingTop16dp
        )

        // Keyed on the delegate, controller and token data, so onClick always uses the current
        // ones.
        val continueButtonDelegate = remember(pinCodeDelegate, controller, tokenData) {
            object : RoundedButtonDelegate {
                override val enabled: Boolean
                    get() = isEnabled()

                override val loading: Boolean
                    get() = false

                override val clickable: Boolean
                    get() = isEnabled()

                /**
                 * onClick checks the length itself instead of relying on clickable. The code is
                 * read before clearPinCode, so the repeat screen receives the digits, and clearing
                 * afterwards leaves an empty entry if the user navigates back.
                 */
                override fun onClick() {
                    val pinCode = pinCodeDelegate.pinCode
                    if (pinCode.length == 4) {
                        controller.navigate {
                            AuthPinCodeRepeatScreen(it, tokenData, pinCode)
                        }
                        pinCodeDelegate.clearPinCode()
                    }
                }
            }
        }

        RoundedButton(
            text = stringResource(R.string.continue_alt),
            continueButtonDelegate,
            modifier = modifiers.paddingTop16dp
        )

        Spacer(Modifier.weight(1f))

        PinCodeKeyboard(pinCodeDelegate)
    }
}
