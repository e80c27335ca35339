/*
 * Never reports an error; it only rewrites each incoming text with ValidatorUtils.validateSMSCode,
 * and copy keeps the new value's other fields.
 */
package ru.telvotia.esys.android.common.field.validator

import androidx.compose.ui.text.input.TextFieldValue

import ru.telvotia.esys.android.common.field.ValidatorUtils

class SMSCodeValidator : TextInputFieldValidator {
    override fun getErrorMessage(value: TextFieldValue) = null

    override fun onSetTextFieldValue(
        currentValue: TextFieldValue,
        newValue: TextFieldValue
    ) = newValue.copy(
        text = ValidatorUtils.validateSMSCode(newValue.text)
    )
}
