/*
 * Returns the configured message when the text is empty or only whitespace, otherwise null.
 */
package ru.telvotia.esys.android.common.field.validator

import androidx.compose.ui.text.input.TextFieldValue

class BlankFieldValidator(
    private val errorMessage: String
) : TextInputFieldValidator {
    override fun getErrorMessage(value: TextFieldValue): String? {
        return if (value.text.isBlank())
            errorMessage
        else null
    }
}
