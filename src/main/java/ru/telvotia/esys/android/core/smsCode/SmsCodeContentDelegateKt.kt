/*
 * Creates and remembers an SMS code input delegate for Compose. Error text and field value are
 * saved across recreation, while the focus flag and requester reset when keys change. Edits longer
 * than four characters, or made while the code request is loading, are rejected. An accepted edit
 * clears any error, and four characters submit the code after releasing focus and hiding the
 * keyboard.
 */
package ru.telvotia.esys.android.core.smsCode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.VisualTransformation

@Composable
fun rememberSmsCodeContentDelegate(
    vararg keys: Any?,
    getSmsCodeContentState: () -> SmsCodeContentState,
    onSendSmsCode: (String) -> Unit,
): SmsCodeContentDelegate {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember(*keys) { FocusRequester() }
    val errorMessageState = rememberSaveable { mutableStateOf<String?>(null) }
    val textFieldValueState = rememberSaveable(stateSaver = androidx.compose.ui.text.input.TextFieldValue.Saver) {
        mutableStateOf(
            androidx.compose.ui.text.input.TextFieldValue(
                text = ""
            )
        )
    }
    val focusedState = remember(*keys) { mutableStateOf(false) }
    // Keying on the state holders as well as keys rebuilds the object when any of them changes, so
    // its property delegates never point at stale holders.
    val delegate = remember(
        *keys, focusRequester, errorMessageState, textFieldValueState, focusedState
    ) {
        object : SmsCodeContentDelegate() {
            override val smsCodeContentState: SmsCodeContentState
                get() = getSmsCodeContentState()
            override val focusRequester: FocusRequester
                get() = focusRequester
            override val visualTransformation: VisualTransformation
                get() = VisualTransformation.None
            override var errorMessage: String? by errorMessageState
            override var focused: Boolean by focusedState
            override var textFieldValue: androidx.compose.ui.text.input.TextFieldValue
                get() = textFieldValueState.value
                set(value) {
                    if (value.text.length <= 4 && !smsCodeContentState.smsCodeState.isLoading()) {
                        if (errorMessage != null) errorMessage = null
                        // Only a text change triggers the check, so moving the cursor in a full
                        // field does not resend the code; for example, typing the fourth digit,
                        // turning 123 into 1234, submits.
                        if (value.text != textFieldValueState.value.text) checkSmsCode(value.text)
                        textFieldValueState.value = value
                    }
                }
            override val enabled: Boolean
                get() = true

            override fun checkValidation(): Boolean = true

            override fun onSendSmsCode(smsCode: String) {
                // An IllegalStateException from freeFocus is ignored so the keyboard is still
                // hidden and the code still sent.
                try {
                    focusRequester.freeFocus()
                } catch (e: IllegalStateException) {
                }
                keyboardController?.hide()
                onSendSmsCode(smsCode)
            }

            init {
                // On creation, a restored four-digit value with no saved error is submitted again.
                if (errorMessage == null) checkSmsCode(textFieldValue.text)
            }
        }
    }

    return delegate
}
