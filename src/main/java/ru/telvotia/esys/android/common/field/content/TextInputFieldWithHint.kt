/*
 * Stacks a floating hint and a text field in one top-aligned box, with both reading the same
 * delegate. The field is shifted down so that it sits below the hint's starting line. Every
 * keyboard, line-count and layout setting is passed through to the field unchanged.
 */
package ru.telvotia.esys.android.common.field.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldDelegate
import ru.telvotia.esys.android.common.field.hint.FloatHint
import ru.telvotia.esys.android.common.utils.toDp

@Composable
fun TextInputFieldWithHint(
    delegate: TextInputFieldDelegate,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    hint: String = "",
) {
    // Box lays its children over one another in declaration order, so the field is drawn on top of
    // the hint, and both are centred horizontally at the top.
    Box(modifier, contentAlignment = Alignment.TopCenter) {
        FloatHint(delegate, hint)
        // The field ignores the caller's modifier, which sizes the box, and instead fills the
        // width with top padding equal to AppDimens.d16sp converted to dp; multiplying by 1.0f
        // leaves that value unchanged.
        TextInputField(
            delegate,
            AppModifiers.maxWidth.padding(
                top =
                    AppDimens.d16sp.toDp() * 1.0f,
            ),
            readOnly,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout
        )
    }
}
