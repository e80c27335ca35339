/*
 * Shows an editable text field whose text, focus requester, enabled flag and visual transformation
 * all come from a TextInputFieldDelegate. Every edit is written back to the delegate, and the
 * field then shows whatever value the delegate holds. Focus changes are copied into the delegate's
 * focused flag. The text colour is taken from the ColorProducer at composition time and merged
 * into the style. The default decoration fills the width and leaves end padding.
 */
package ru.telvotia.esys.android.common.field.content

import android.annotation.SuppressLint
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldDelegate

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun TextInputField(
    delegate: TextInputFieldDelegate,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    textStyle: TextStyle = AppTypography.regular16,
    colors: ColorProducer = AppColors.onSurface,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember {
        // Kept across recompositions at this call site; a caller can pass its own source to
        // observe press and focus interactions.
        MutableInteractionSource()
    },
    cursorBrush: State<Brush> = AppDefaults.cursorBrush,
    onPreviewKeyEvent: (KeyEvent) -> Boolean = { false },
    paddingEnd: Dp = AppDimens.d12dp,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        Box(
            modifier = AppModifiers.maxWidth.padding(end = paddingEnd),
            // Places the inner field according to the text style's alignment
            contentAlignment = when (textStyle.textAlign) {
                TextAlign.Center -> Alignment.Center
                // With TextAlign.End the text sits against the end padding, which is 12dp by
                // default; any other non-center value starts at the left.
                TextAlign.End -> Alignment.CenterEnd
                else -> Alignment.CenterStart
            }
        ) {
            // BasicTextField expects a custom decorationBox to call innerTextField exactly once.
            innerTextField()
        }
    }
) {
    // Read during composition, so if the delegate backs these with Compose state, any change
    // recomposes the field.
    val textFieldValue = delegate.textFieldValue
    val focusRequester = delegate.focusRequester

    // focusRequester comes before onFocusChanged, so a request made through the delegate focuses
    // this field and the callback sees it.
    val mModifier = modifier.focusRequester(focusRequester)
        .onFocusChanged {
            // Also runs when the modifier first attaches, so focused starts from the real focus
            // state.
            delegate.focused = it.isFocused
        }
        .onPreviewKeyEvent(onPreviewKeyEvent)

    // The producer's colour replaces any colour already set in textStyle.
    val mStyle = textStyle.copy(color = colors.invoke())

    // When delegate.enabled is false, the field can be neither edited nor focused. Reading
    // cursorBrush.value here means a new brush recomposes the field.
    BasicTextField(
        value = textFieldValue,
        onValueChange = { delegate.textFieldValue = it },
        modifier = mModifier,
        enabled = delegate.enabled,
        readOnly = readOnly,
        textStyle = mStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = delegate.visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush.value,
        decorationBox = decorationBox
    )
}
