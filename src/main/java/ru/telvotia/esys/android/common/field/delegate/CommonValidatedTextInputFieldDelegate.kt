/*
 * Wraps Compose state holders for a text field's value, focus flag and error message, and runs
 * each edit through the validator before storing it. A write to textFieldValue passes the old and
 * proposed values to the validator, stores what it returns, then recomputes the error message from
 * that stored value. checkValidation recomputes the error on demand and reports whether it came
 * back null.
 */
package ru.telvotia.esys.android.common.field.delegate

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import ru.telvotia.esys.android.common.field.validator.TextInputFieldValidator

abstract class CommonValidatedTextInputFieldDelegate(
    val validator: TextInputFieldValidator,
    private val textFieldValueState: MutableState<TextFieldValue>,
    override val focusRequester: FocusRequester,
    private val focusedState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>,
) : ValidatedTextInputFieldDelegate {

    override fun checkValidation(): Boolean {
        val newErrorMessage = validator.getErrorMessage(textFieldValueState.value)
        errorMessageState.value = newErrorMessage
        return newErrorMessage == null
    }

    abstract val blockInput: Boolean

    override var errorMessage: String?
        get() = errorMessageState.value
        set(value) {
            errorMessageState.value = value
        }

    override var focused: Boolean
        get() = focusedState.value
        set(value) {
            focusedState.value = value
        }

    override var textFieldValue: TextFieldValue
        get() = textFieldValueState.value
        set(value) {
            // While blockInput is true the edit is dropped and the error message is left as it
            // was.
            if (blockInput) return
            val oldValue = textFieldValueState.value
            val validatedValue = validator.onSetTextFieldValue(oldValue, value)
            // This is read before the write so the validator can weigh the new value against the
            // error shown before the edit.
            val previousErrorMessage = errorMessageState.value
            textFieldValueState.value = validatedValue
            errorMessageState.value = validator.getErrorMessage(validatedValue, previousErrorMessage)
        }
}
