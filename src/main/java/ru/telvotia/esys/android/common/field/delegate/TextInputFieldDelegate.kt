/*
 * Contract for a text field's value, focus flag, enabled flag and visual transformation; the hint
 * counts as active when the field is focused, holds text, or has its selection starting past 0.
 */
package ru.telvotia.esys.android.common.field.delegate

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import ru.telvotia.esys.android.common.field.hint.FloatHintDelegate

interface TextInputFieldDelegate : FloatHintDelegate {
    val focusRequester: FocusRequester
    var textFieldValue: TextFieldValue
    var focused: Boolean
    val enabled: Boolean
    override val hintActive
        get() = focused || textFieldValue.text.isNotEmpty() || textFieldValue.selection.start > 0
    val visualTransformation: VisualTransformation
}
