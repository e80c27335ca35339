/*
 * Adds a required-value check to a navigate field. checkValidation writes an error message into
 * saved state when the value is null and clears it otherwise. In the remembered delegate, the
 * error flag, the message and validity are all read from that one state, so they stay consistent.
 */
package ru.telvotia.esys.android.common.field.navigate

import ru.telvotia.esys.android.common.field.ValidationDelegate
import ru.telvotia.esys.android.common.field.content.InputWarningDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

interface ValidatedNavigateFieldDelegate<T> : NavigateFieldDelegate<T>, InputWarningDelegate, ValidationDelegate {

    override val valid: Boolean
        get() = errorMessage == null
}

@Composable
fun <T : Any?> rememberValidatedNavigateFieldDelegate(
    keys: Array<Any?>,
    defaultErrorMessage: String,
    onClick: () -> Unit,
    getValue: () -> T? = { null },
    enabled: () -> Boolean = { true },
    focused: () -> Boolean = { false },
    clickable: () -> Boolean = { true },
): ValidatedNavigateFieldDelegate<T> {
    // rememberSaveable keeps a shown error across configuration changes until the next validation.
    val errorMessageState = rememberSaveable { mutableStateOf<String?>(null) }
    // The delegate is rebuilt when keys or the default message change, and lambdas passed with
    // unchanged keys are not picked up.
    return remember(*keys, defaultErrorMessage, errorMessageState) {
        object : ValidatedNavigateFieldDelegate<T> {
            override val error get() = errorMessageState.value != null
            override val errorMessage by errorMessageState
            override val value get() = getValue()
            override val enabled get() = enabled()
            override val focused get() = focused()
            override val clickable get() = clickable()
            override fun onClick() {
                onClick.invoke()
            }
            override fun checkValidation(): Boolean {
                // With a null value, errorMessage becomes defaultErrorMessage, error is true and
                // valid is false, while any non-null value resets them.
                return if (value == null) {
                    errorMessageState.value = defaultErrorMessage
                    false
                } else {
                    errorMessageState.value = null
                    true
                }
            }
        }
    }
}
