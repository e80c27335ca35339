/*
 * Checks that the text length lies within the inclusive bounds minLength to maxLength, with
 * separate messages for too short and too long.
 */
package ru.telvotia.esys.android.common.field.validator

import androidx.compose.ui.text.input.TextFieldValue

/**
 * maxLength defaults to minLength. With no bounds given, exactly one character is accepted, and
 * minLength 4 alone requires length 4.
 */
class TextLengthValidator(
    private val tooShortErrorMessage: String,
    private val tooLongErrorMessage: String = tooShortErrorMessage,
    private val minLength: Int = 1,
    private val maxLength: Int = minLength
) : TextInputFieldValidator {
    override fun getErrorMessage(value: TextFieldValue): String? {
        return when {
            value.text.length < minLength -> tooShortErrorMessage
            value.text.length > maxLength -> tooLongErrorMessage
            else -> null
        }
    }
}
