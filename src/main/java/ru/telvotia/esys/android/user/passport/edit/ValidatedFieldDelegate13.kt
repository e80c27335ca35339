/*
 * Supplies a new observable text field state, initially a default TextFieldValue.
 */
package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.runtime.MutableState as n1_2
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue as g0_2

object ValidatedFieldDelegate13 : () -> n1_2<g0_2?> {
    /**
     * Under structural policy, assigning an equal value notifies no readers.
     */
    override fun invoke() = mutableStateOf<g0_2?>(
        g0_2(),
        structuralEqualityPolicy()
    )
}
