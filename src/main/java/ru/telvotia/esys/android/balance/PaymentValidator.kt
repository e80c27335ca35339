/*
 * Validates a top-up amount field. Input is filtered as the user types, and an error is reported
 * unless the text parses as a positive Int.
 */
package ru.telvotia.esys.android.balance

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.field.ValidatorUtils
import ru.telvotia.esys.android.common.field.validator.TextInputFieldValidator
import ru.telvotia.esys.android.common.utils.getString

class PaymentValidator(
    private val errorMessage: String = getString(R.string.error_wrong_replenishment_amount)
) : TextInputFieldValidator {

    override fun getErrorMessage(value: TextFieldValue): String? {
        // Non-numeric text or text beyond Int range throws in toInt and is caught, so it yields
        // the error message just as zero does.
        return try {
            if (value.text.toInt() > 0) null else errorMessage
        } catch (e: Throwable) {
            errorMessage
        }
    }

    override fun onSetTextFieldValue(
        currentValue: TextFieldValue,
        newValue: TextFieldValue
    ): TextFieldValue {
        // Blank input resets the field to an empty value and drops any selection.
        return if (newValue.text.isBlank()) {
            TextFieldValue()
        } else {
            val validatedText = with(ValidatorUtils) {
                validate(newValue.text, numberRegex, SUM_LIMIT)
            }

            val selection = newValue.selection

            newValue.copy(
                text = validatedText,
                selection = TextRange(
                    start = selection.start,
                    end = selection.end.takeIf { it <= validatedText.length } ?: validatedText.length
                )
            )
        }
    }

    companion object {
        const val SUM_LIMIT = 7
    }

}
