/*
 * Builds a remembered validated text field delegate for Compose that keeps the text and error
 * message in saveable state, so both survive activity recreation, while focus and the hint flag
 * live only in plain remembered state. The returned object sends each text write through
 * blockInput and onSetValue, and passes each error-message read through additionalError. It reads
 * enabled and the visual transformation from lambdas on every access.
 */
package ru.telvotia.esys.android.common.field.delegate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import ru.telvotia.esys.android.common.field.validator.TextInputFieldValidator

@Composable
fun rememberValidatedTextInputFieldDelegate(
    vararg keys: Any?,
    validator: TextInputFieldValidator,
    onSetValue: () -> Unit = {},
    additionalError: (String?) -> String? = { it },
    enabled: () -> Boolean = { true },
    blockInput: () -> Boolean = { false },
    visualTransformation: () -> VisualTransformation = { VisualTransformation.None },
): CommonValidatedTextInputFieldDelegate {
    val focusRequester = remember { FocusRequester() }
    val textFieldValue = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }
    val errorMessage = rememberSaveable { mutableStateOf<String?>(null) }
    val hintActive = remember { mutableStateOf(false) }

    // A change in any key rebuilds the object but reuses the same state holders, so the text and
    // error persist across key changes.
    return remember(*keys, validator, textFieldValue, errorMessage, focusRequester, hintActive) {
        object : CommonValidatedTextInputFieldDelegate(
            validator = validator,
            textFieldValueState = textFieldValue,
            focusRequester = focusRequester,
            focusedState = hintActive,
            errorMessageState = errorMessage,
        ) {
            // Blocking is applied in the textFieldValue setter instead.
            override val blockInput: Boolean
                get() = false

            override val enabled: Boolean
                get() = enabled()

            /**
             * The stored message stays raw and only reads go through additionalError, so the
             * inherited error and valid reflect the mapped value.
             */
            override var errorMessage: String?
                get() = additionalError(super.errorMessage)
                set(value) {
                    super.errorMessage = value
                }

            override var textFieldValue: TextFieldValue
                get() = super.textFieldValue
                set(value) {
                    // A blocked write returns before onSetValue runs, so rejected input triggers
                    // no callback.
                    if (blockInput()) return
                    onSetValue()
                    super.textFieldValue = value
                }

            override val visualTransformation: VisualTransformation
                get() = visualTransformation()
        }
    }
}
