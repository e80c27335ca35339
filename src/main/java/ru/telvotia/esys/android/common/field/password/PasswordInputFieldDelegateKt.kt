/*
 * Creates a PasswordInputFieldDelegate during composition and keeps its states across
 * recomposition. The visibility, text and error states also survive saved-state restoration. The
 * returned subclass runs each text change through blockInput and onSetValue before storing it. It
 * passes each error read through additionalErrorMessage and asks the enabled lambda on every read.
 */
package ru.telvotia.esys.android.common.field.password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun rememberPasswordInputFieldDelegate(
    onSetValue: () -> Unit = {},
    additionalErrorMessage: (String?) -> String? = { it },
    enabled: () -> Boolean = { true },
    blockInput: () -> Boolean = { false }
): PasswordInputFieldDelegate {
    val focusRequester = remember {
        FocusRequester()
    }

    val showPasswordState = rememberSaveable {
        mutableStateOf(false)
    }

    val textFieldValueState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }

    val errorMessageState = rememberSaveable {
        mutableStateOf<String?>(null)
    }

    // Focus uses plain remember, so after restoration the field starts unfocused.
    val focusedState = remember {
        mutableStateOf(false)
    }

    // The delegate is rebuilt only when a keyed state changes, so it keeps the lambdas captured
    // when it was created.
    return remember(showPasswordState, textFieldValueState, errorMessageState) {
        object : PasswordInputFieldDelegate(
            showPasswordState,
            textFieldValueState,
            focusRequester,
            focusedState,
            errorMessageState
        ) {
            // Input blocking is applied in the textFieldValue setter instead
            override val blockInput get() = false

            override var textFieldValue
                get() = super.textFieldValue
                set(value) {
                    // When blocked, the new value is dropped and onSetValue is skipped, so the
                    // previous text stays.
                    if (blockInput()) return
                    onSetValue()
                    super.textFieldValue = value
                }

            /**
             * Only the read is transformed; the stored message stays the validator's own.
             */
            override var errorMessage
                get() = additionalErrorMessage(super.errorMessage)
                set(value) {
                    super.errorMessage = value
                }

            override val enabled get() = enabled()
        }
    }
}
