/*
 * Shows a contained text field with a warning line underneath, both driven by one validated
 * delegate. The caller's modifier applies to the surrounding column only. readOnly is not exposed
 * here, so the field uses its default of false and always stays editable.
 */
package ru.telvotia.esys.android.common.field.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import ru.telvotia.esys.android.common.field.delegate.ValidatedTextInputFieldDelegate

@Composable
fun ValidatedTextInputField(
    delegate: ValidatedTextInputFieldDelegate,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    hint: String = "",
) {
    Column(modifier, androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start) {
        // No modifier is passed, so the container keeps its default Modifier, and the caller's
        // layout affects only the column.
        TextInputFieldWithContainer(
            delegate = delegate,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onTextLayout = onTextLayout,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            hint = hint,
        )
        // The warning is placed after the field, so the top-to-bottom column puts it directly
        // below the container, with the same delegate supplying its content.
        InputWarning(delegate)
    }
}
