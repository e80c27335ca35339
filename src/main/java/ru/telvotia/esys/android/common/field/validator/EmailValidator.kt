/*
 * Matches the whole text against an email pattern and returns a string-resource message on
 * mismatch, null on match.
 */
package ru.telvotia.esys.android.common.field.validator

import androidx.compose.ui.text.input.TextFieldValue

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString

class EmailValidator : TextInputFieldValidator {
    /**
     * The message is looked up once, when the instance is created.
     */
    private val emailErrorMessage = getString(R.string.error_wrong_email)

    override fun getErrorMessage(value: TextFieldValue): String? {
        return if (value.text.matches(emailRegex)) null else emailErrorMessage
    }

    companion object {
        private val emailRegex =
            "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}\$".toRegex()
    }
}
