/*
 * Wraps a text field with a floating hint inside a shared input container, so one delegate drives
 * both the container and the field. The caller's modifier styles only the container, while the
 * inner field always fills the width and uses the app's fixed field height.
 */
package ru.telvotia.esys.android.common.field.content

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldWithContainerDelegate

@Composable
fun TextInputFieldWithContainer(
    delegate: TextInputFieldWithContainerDelegate,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    hint: String = "",
) {
    // The container receives the same delegate as the field inside it, so both read one shared
    // state object; the caller's modifier applies here and not to the field.
    InputFieldContainer(delegate, modifier) {
        // Arguments are positional and must follow the order of TextInputFieldWithHint's
        // parameters, where onTextLayout comes before hint, unlike this function's own order.
        TextInputFieldWithHint(
            delegate,
            AppModifiers.maxWidth.then(AppModifiers.fieldHeight),
            readOnly,
            keyboardOptions,
            keyboardActions,
            singleLine,
            maxLines,
            minLines,
            onTextLayout,
            hint
        )
    }
}
