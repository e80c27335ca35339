/*
 * Shows a four-symbol PIN entry screen through PinCodeLogInContent and passes the PIN to
 * pinCodeFilled once checkPinCodeUseCase accepts it. The PIN and error text live in Compose state,
 * and a remembered PinCodeBaseDelegate reads and edits that state. Loading and fingerprint login
 * are always off.
 */
package ru.telvotia.esys.android.widgets.balance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.auth.di.AuthDependencies as UseCases
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.pinCode.PinCodeBaseDelegate
import ru.telvotia.esys.android.core.pinCode.PinCodeLogInContent

@Composable
private fun PinCodeContent(
    pinCodeFilled: (pinCode: String) -> Unit,
) {
    var filledPinCode by remember { mutableStateOf<String?>(null) }
    // Saveable, so typed symbols and the error survive configuration changes; the delegate is
    // created once and reads these values at each access.
    var pinCodeState by rememberSaveable { mutableStateOf("") }
    var errorMessageState by rememberSaveable { mutableStateOf<String?>(null) }
    val pinCodeDelegate = remember {
        object : PinCodeBaseDelegate {
            override val pinCode: String get() = pinCodeState

            override val loading: Boolean get() = false

            override val fingerPrintEnabled: Boolean get() = false

            override var errorMessage: String?
                get() = if (loading) null else errorMessageState
                set(value) {
                    errorMessageState = value
                }

            override fun onAddPinCodeSymbol(symbol: Char) {
                val pinCode = pinCode
                // Input is ignored while an error is shown and once four symbols are entered.
                if (errorMessage == null && !loading && pinCode.length != 4)
                    pinCodeState += symbol
            }

            override fun onDeletePinCodeSymbol() {
                if (errorMessage == null && !loading)
                    // Only lengths 1 to 3 lose their last symbol, so a full four-symbol PIN cannot
                    // be shortened here.
                    if (pinCode.length >= 1 && pinCode.length < 4) {
                        pinCodeState = pinCodeState.substring(
                            startIndex = 0,
                            endIndex = pinCodeState.length - 1,
                        )
                    }
            }

            override fun onPinCodeFilled() {
                val pinCode = pinCode
                // A rejected PIN sets the error, which blocks typing and deleting until
                // clearPinCode resets both.
                if (UseCases.checkPinCodeUseCase.checkPin(pinCode))
                    pinCodeFilled(pinCode)
                else
                    errorMessage = R.string.error_wrong_pin_code.getString()
            }

            override fun onFingerPrintClick() {
                return
            }

            override fun clearPinCode() {
                errorMessage = null
                pinCodeState = ""
            }
        }
    }

    PinCodeLogInContent(
        delegate = pinCodeDelegate,
        null,
    )
}
