/*
 * Keeps input restricted through ValidatorUtils and reports an error unless the text has exactly
 * the required length.
 */
package ru.telvotia.esys.android.common.field.validator

import androidx.compose.ui.text.input.TextFieldValue

import ru.telvotia.esys.android.common.field.ValidatorUtils

class NumberValidator(
    private val requiredLength: Int? = null,
    private val errorMessage: String? = null
) : TextInputFieldValidator {
    override fun getErrorMessage(value: TextFieldValue): String? {
        // With requiredLength null no length is equal, so errorMessage is always returned, and
        // that message may itself be null.
        return if (value.text.length == requiredLength)
            null
        else
            errorMessage
    }

    override fun onSetTextFieldValue(
        currentValue: TextFieldValue,
        newValue: TextFieldValue
    ): TextFieldValue {
        val text = newValue.text
        // Blank input, including whitespace only, resets to an empty value, which drops the
        // selection.
        return if (text.isNullOrBlank())
            TextFieldValue()
        else
            newValue.copy(
                text = ValidatorUtils.validate(text, ValidatorUtils.numberRegex, requiredLength),
                selection = newValue.selection
            )
    }
}
