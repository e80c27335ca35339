/*
 * Contract for field validators: an error check plus a hook that can rewrite each edit before it
 * is stored.
 */
package ru.telvotia.esys.android.common.field.validator

import androidx.compose.ui.text.input.TextFieldValue

interface TextInputFieldValidator {
    fun getErrorMessage(value: TextFieldValue): String?
    fun getErrorMessage(newValue: TextFieldValue, currentErrorMessage: String?): String? {
        return if (currentErrorMessage != null)
            getErrorMessage(newValue)
        else null
    }
    fun onSetTextFieldValue(currentValue: TextFieldValue, newValue: TextFieldValue): TextFieldValue {
        return newValue
    }
}
