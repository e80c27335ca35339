/*
 * Adapts the end date of a period to a text-input field. The displayed text comes from the shared
 * end-date state, the error flag from the period's shared error message, and focus and enablement
 * from the state and lambda passed in.
 */
package ru.telvotia.esys.android.common.field.period

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldWithContainerDelegate
import ru.telvotia.esys.android.common.utils.getString

class EndDateDelegate(private val focusedState: MutableState<Boolean>,
                      override val focusRequester: FocusRequester,
                      private val endDateState: MutableState<Long?>,
                      private val isEnabled: () -> Boolean,
                      private val errorMessageState: MutableState<String?>
): TextInputFieldWithContainerDelegate {
    override val visualTransformation: VisualTransformation
        get() {
            return VisualTransformation.None
        }

    override var focused: Boolean
        get() {
            return focusedState.value
        }
        set(value) {
            focusedState.value = value
        }
    override val enabled: Boolean
        get() {
            return isEnabled()
        }

    override val error: Boolean
        get() {
            // The error message belongs to the whole period, so this input and the start input
            // switch to the error look together.
            return errorMessageState.value != null
        }

    // Read-only: the text is derived from the end date, input is ignored
    override var textFieldValue: TextFieldValue
        get() {
            // A null date shows the not_set string resource; any other value is formatted with
            // spacerFullDateFormat.
            return TextFieldValue(endDateState.value?.let {
                AppDateTimeFormats.spacerFullDateFormat.format(it)
            } ?: getString(R.string.not_set))
        }
        set(value) {}
}
