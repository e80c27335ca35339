/*
 * Checks an issue date typed as exactly 8 digits. getErrorMessage rejects text that is not 8
 * characters long, fails to parse, formats back to different text, or lies after dateMax.
 * onSetTextFieldValue cleans the input on every keystroke.
 */
package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.ui.text.input.TextFieldValue
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.field.ValidatorUtils
import ru.telvotia.esys.android.common.field.validator.TextInputFieldValidator

/**
 * dateMax defaults to the clock reading taken when the validator is built, and passing null
 * removes the upper bound.
 */
class DateStringValidator(
    private val errorMessage: String,
    private val dateMax: Long? = System.currentTimeMillis(),
) : TextInputFieldValidator {
    override fun getErrorMessage(value: TextFieldValue): String? {
        return when {
            value.text.length != 8 -> errorMessage
            // If dateMax is null, the return leaves getErrorMessage with null, so the date counts
            // as valid. Any exception thrown here falls back to true and gives the error.
            kotlin.runCatching {
                val date = AppDateTimeFormats.validatorDateFormat.parse(value.text)
                // formatting back must give the same text, otherwise the parser adjusted an invalid date
                date == null || value.text != AppDateTimeFormats.validatorDateFormat.format(date) ||
                        ((dateMax ?: return null) < date.time)
            }.getOrDefault(true) -> errorMessage
            else -> null
        }
    }

    override fun onSetTextFieldValue(
        currentValue: TextFieldValue,
        newValue: TextFieldValue
    ): TextFieldValue {
        return when {
            // Blank input resets to an empty value, selection included. Other input goes through
            // ValidatorUtils.validate with the number regex and an 8-character limit, and the
            // caller's selection is kept.
            newValue.text.isBlank() -> TextFieldValue()
            else -> {
                newValue.copy(
                    text = ValidatorUtils.validate(
                        newValue.text,
                        regex = ValidatorUtils.numberRegex,
                        charLimit = 8
                    ),
                    selection = newValue.selection,
                )
            }
        }
    }
}
