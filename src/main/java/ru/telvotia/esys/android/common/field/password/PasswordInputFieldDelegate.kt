/*
 * Builds the base delegate for a password text field. It reuses the common validated text-field
 * delegate with a length validator capped at 30 characters, and adds show/hide behaviour. That
 * behaviour is backed by a caller-supplied boolean state, which also decides how the text is
 * drawn.
 */
package ru.telvotia.esys.android.common.field.password

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.field.delegate.CommonValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.validator.TextLengthValidator
import ru.telvotia.esys.android.common.image.VisibilityIconDelegate
import ru.telvotia.esys.android.common.utils.getString

/**
 * The validator gets one message for an empty password and one for a password over 30 characters.
 */
abstract class PasswordInputFieldDelegate(
    showPasswordState: MutableState<Boolean>,
    textFieldValueState: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
    focusedState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>
) :
    CommonValidatedTextInputFieldDelegate(
        TextLengthValidator(
            getString(R.string.error_empty_password),
            getString(R.string.error_password_too_long),
            maxLength = 30
        ),
        textFieldValueState,
        focusRequester,
        focusedState,
        errorMessageState
    ), VisibilityIconDelegate {
    /**
     * Shares the caller's MutableState, so whoever owns that state sees each visibility toggle
     * made here.
     */
    private val contentVisibleState = showPasswordState
    override var contentVisible
        get() = contentVisibleState.value
        set(value) {
            contentVisibleState.value = value
        }

    /**
     * Evaluated on every read, so flipping contentVisible switches between plain and masked text
     * without rebuilding the delegate.
     */
    override val visualTransformation get() = if (contentVisible) VisualTransformation.None else AppDefaults.passwordVisualTransformation
}
