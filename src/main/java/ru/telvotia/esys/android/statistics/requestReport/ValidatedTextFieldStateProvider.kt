/*
 * Creates a separate text field state on each call, starting with empty text, so every field owns
 * its own state; setting an equal value does not notify readers.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.input.TextFieldValue

object ValidatedTextFieldStateProvider : () -> MutableState<TextFieldValue> {
    override fun invoke(): MutableState<TextFieldValue> = mutableStateOf(
        TextFieldValue(),
        structuralEqualityPolicy()
    )
}
