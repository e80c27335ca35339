/*
 * Builds a field delegate that also reports container flags, keeping the text in saveable state
 * and focus in plain remembered state. The object is built once, so the lambdas from the first
 * composition are the ones read on every later property access.
 */
package ru.telvotia.esys.android.common.field.delegate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

@Composable
fun rememberTextInputFieldWithContainerDelegate(
    enabled: () -> Boolean = { true },
    blockInput: () -> Boolean = { false },
    visualTransformation: () -> VisualTransformation = { VisualTransformation.None },
    error: () -> Boolean = { false },
): TextInputFieldWithContainerDelegate {
    val rememberedFocusRequester = remember { FocusRequester() }
    // TextFieldValue.Saver lets the text and selection outlive configuration changes; the focus
    // flag below is not saved and starts again at false.
    val textFieldValueState = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    val focusedState = remember { mutableStateOf(false) }
    return remember {
        object : TextInputFieldWithContainerDelegate {
            override val focusRequester: FocusRequester
                get() = rememberedFocusRequester
            override var focused: Boolean
                get() = focusedState.value
                set(value) { focusedState.value = value }
            override var textFieldValue: TextFieldValue
                get() = textFieldValueState.value
                set(value) {
                    // When blockInput returns true the new value is silently dropped and the old
                    // one kept.
                    if (blockInput()) return
                    textFieldValueState.value = value
                }
            override val enabled: Boolean
                get() = enabled()
            override val visualTransformation: VisualTransformation
                get() = visualTransformation()
            override val error: Boolean
                get() = error()
        }
    }
}
