/*
 * Checks and filters phone number input for one extension. An error is reported unless the text is
 * exactly 10 characters, and each edit is reduced before it reaches the field.
 */
package ru.telvotia.esys.android.core.field.phoneNumber

import androidx.compose.ui.text.input.TextFieldValue
import app.phone.PhoneNumberExtension
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.field.ValidatorUtils
import ru.telvotia.esys.android.common.field.validator.TextInputFieldValidator
import ru.telvotia.esys.android.common.utils.getString

abstract class PhoneNumberValidator(
    private val defaultMessage: String = getString(R.string.wrong_phone_number)
) : TextInputFieldValidator {

    abstract val phoneNumberExtension: PhoneNumberExtension

    override fun getErrorMessage(value: TextFieldValue): String? {
        // Only a length of exactly 10 passes. Nine or eleven characters give the default message.
        return when (value.text.length != 10) {
            true -> defaultMessage
            else -> null
        }
    }

    override fun onSetTextFieldValue(currentValue: TextFieldValue, newValue: TextFieldValue): TextFieldValue {
        val text = newValue.text
        // Blank input resets the field to an empty value.
        if (text.isBlank()){
            return TextFieldValue()
        }
        // strip the extension prefix, keep at most 10 digits
        val extensionValue = phoneNumberExtension.data.startNumber
        val before = ValidatorUtils.validate(text.replace(extensionValue, ""), ValidatorUtils.numberRegex, 10)

        // When filtering changed nothing, newValue is kept as is. Otherwise the filtered text
        // replaces the text of currentValue.
        return when (text == before){
            true -> newValue
            else -> currentValue.copy(text = before)
        }
    }

}
