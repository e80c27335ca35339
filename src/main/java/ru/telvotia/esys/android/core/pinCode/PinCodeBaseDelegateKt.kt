/*
 * Two composable factories build PIN delegates. Each keeps a four-symbol PIN and an error message
 * in rememberSaveable state, so both survive recreation, and wraps them in an object remembered by
 * the caller's keys. The first factory sends completion, loading and fingerprint to caller
 * lambdas. The second reports no fingerprint and does nothing on completion. In both, a set error
 * or loading blocks edits until clearPinCode resets both states. Extension functions test for
 * exactly four symbols.
 */
package ru.telvotia.esys.android.core.pinCode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

@Composable
fun rememberPinCodeDelegate(
    keys: Array<Any?>,
    onPinCodeFilled: (delegate: PinCodeBaseDelegate, pinCode: String) -> Unit,
    isLoading: () -> Boolean = { false },
    isFingerPrintEnabled: () -> Boolean = { false },
    onFingerPrintClick: () -> Unit = {},
): PinCodeBaseDelegate {
    // Saved state keeps the entered symbols across configuration changes, and each write through
    // the delegate triggers recomposition.
    val pinCodeState = rememberSaveable { mutableStateOf("") }
    val errorMessageState = rememberSaveable { mutableStateOf<String?>(null) }

    // Caller keys are spread ahead of the states, so any key change builds a new object. The
    // lambdas are captured only at that rebuild.
    return remember(
        *keys,
        pinCodeState,
        errorMessageState,
    ) {
        object : PinCodeBaseDelegate {
            override val pinCode: String
                get() = pinCodeState.value

            override fun onAddPinCodeSymbol(symbol: Char) {
                // This reads the raw error state, so an error hidden by loading still blocks
                // input. Four symbols is the cap: "123" plus '4' gives "1234", and a fifth symbol
                // is dropped.
                if (errorMessageState.value != null || loading || pinCodeState.value.length == 4) return
                pinCodeState.value += symbol
            }

            override fun onDeletePinCodeSymbol() {
                if (errorMessageState.value != null || loading) return
                // a full pin code is not edited symbol by symbol
                if (pinCode.length !in 1 until 4) return
                // Drops the last symbol, so "123" becomes "12".
                pinCodeState.value = pinCodeState.value.substring(0, pinCodeState.value.lastIndex)
            }

            override val loading: Boolean
                get() = isLoading()

            override fun onFingerPrintClick() {
                onFingerPrintClick.invoke()
            }

            override val fingerPrintEnabled: Boolean
                get() = isFingerPrintEnabled()

            override var errorMessage: String?
                get() = if (isLoading()) null else errorMessageState.value
                set(value) {
                    errorMessageState.value = value
                }

            override fun onPinCodeFilled() {
                // Passes this delegate so the callback can set errorMessage or call clearPinCode.
                onPinCodeFilled.invoke(this, pinCode)
            }
            /**
             * Clears the error as well as the PIN, which unlocks input again.
             */
            override fun clearPinCode() {
                errorMessage = null
                pinCodeState.value = ""
            }
        }
    }
}

@Composable
fun rememberPinCodeDelegate(
    keys: Array<Any?>,
    isLoading: () -> Boolean = { false },
): PinCodeBaseDelegate {
    val pinCodeState = rememberSaveable { mutableStateOf("") }
    val errorMessageState = rememberSaveable { mutableStateOf<String?>(null) }

    return remember(
        *keys,
        pinCodeState,
        errorMessageState,
    ) {
        object : PinCodeBaseDelegate {
            override val pinCode: String
                get() = pinCodeState.value

            override fun onAddPinCodeSymbol(symbol: Char) {
                // Here errorMessage is the raw state with no loading check, so any stored error
                // blocks input.
                if (errorMessage != null || loading || pinCodeState.value.length == 4) return
                pinCodeState.value += symbol
            }

            override fun onDeletePinCodeSymbol() {
                // Unlike the first factory, a full PIN can be shortened: "1234" becomes "123".
                if (errorMessage != null || loading || pinCodeState.value.isEmpty()) return
                pinCodeState.value = pinCodeState.value.substring(0, pinCodeState.value.lastIndex)
            }

            override val loading: Boolean
                get() = isLoading()

            override val fingerPrintEnabled: Boolean
                get() = false

            /**
             * Delegates to the saved MutableState through the imported getValue and setValue.
             */
            override var errorMessage: String? by errorMessageState

            /**
             * Filling triggers nothing here; callers can poll isFull or tryGetPinCode.
             */
            override fun onPinCodeFilled() {
            }

            override fun onFingerPrintClick() {}

            override fun clearPinCode() {
                errorMessage = null
                pinCodeState.value = ""
            }
        }
    }
}

fun PinCodeBaseDelegate.isFull(): Boolean{
    return pinCode.length == 4
}

fun PinCodeBaseDelegate.tryGetPinCode(): String? {
    val code = pinCode
    // Yields null unless there are exactly four symbols: "123" gives null, while "1234" is
    // returned as is.
    return if(code.length != 4) null else code
}
