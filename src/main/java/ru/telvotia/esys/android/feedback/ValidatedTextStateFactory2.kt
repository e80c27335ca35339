/*
 * Each call creates a new, independent Compose state holding a non-null, default TextFieldValue.
 * Writing a value equal to the current one does not notify readers.
 */
package ru.telvotia.esys.android.feedback

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.input.TextFieldValue

val ValidatedTextStateFactory2: () -> MutableState<TextFieldValue> = {
    mutableStateOf(
        value = TextFieldValue(),
        policy = structuralEqualityPolicy(),
    )
}
