/*
 * Presents the start date of a period as a read-only text input field. Its text, focus and error
 * flag come from Compose states owned by the caller. Reading those states inside the getters lets
 * recomposition follow changes to the date, focus or error message.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldWithContainerDelegate
import ru.telvotia.esys.android.common.utils.getString

class DatePeriodStartDelegate(
    private val focusedState: MutableState<Boolean>,
    private val startDateFocusRequester: FocusRequester,
    private val startDateState: MutableState<Long?>,
    private val errorMessageState: MutableState<String?>,
) : TextInputFieldWithContainerDelegate {
    override var textFieldValue: TextFieldValue
        get() = startDateState.value?.let {
            val spacerDateString = AppDateTimeFormats.spacerFullDateFormat.format(it)
            TextFieldValue(text = spacerDateString)
        } ?: TextFieldValue(text = getString(R.string.not_set))
        set(_) {}

    override val enabled: Boolean
        get() = true

    override val visualTransformation: VisualTransformation
        get() = VisualTransformation.None

    override var focused: Boolean
        get() = focusedState.value
        set(value) {
            focusedState.value = value
        }

    override val error: Boolean
        get() = errorMessageState.value != null

    override val focusRequester: FocusRequester
        get() = startDateFocusRequester
}
