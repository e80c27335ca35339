/*
 * Builds a TextInputFieldDelegate whose value reads and writes go straight to the caller's getter
 * and setter, while the focus flag lives in local remembered state. The object is rebuilt whenever
 * any key or the focus requester changes; focusedState is remembered outside it, so the focus flag
 * survives such a rebuild.
 */
package ru.telvotia.esys.android.common.field.delegate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

@Composable
fun rememberTextInputFieldDelegate(
    vararg keys: Any?,
    getTextFieldValue: () -> TextFieldValue,
    setTextFieldValue: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester = remember { FocusRequester() },
    isEnabled: () -> Boolean = { true },
    getVisualTransformation: () -> VisualTransformation = { VisualTransformation.None },
): TextInputFieldDelegate {
    val delegate = focusRequester
    val focusedState = remember { mutableStateOf(false) }
    // The lambdas are captured when the object is built, so new ones passed on later
    // recompositions take effect only after a key changes.
    return remember(*keys, focusRequester) {
        object : TextInputFieldDelegate {
            override val focusRequester: FocusRequester
                get() = delegate
            override var textFieldValue: TextFieldValue
                get() = getTextFieldValue()
                set(value) = setTextFieldValue(value)
            override var focused: Boolean
                get() = focusedState.value
                set(value) {
                    focusedState.value = value
                }
            override val enabled: Boolean
                get() = isEnabled()
            override val visualTransformation: VisualTransformation
                get() = getVisualTransformation()
        }
    }
}
