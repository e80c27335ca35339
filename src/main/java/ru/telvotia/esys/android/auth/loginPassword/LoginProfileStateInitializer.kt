/*
 * Creates a new nullable Compose mutable state that starts as null rather than as an empty text
 * value; updates are compared structurally.
 */
package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.input.TextFieldValue as ProfileDbResponse
import androidx.compose.runtime.mutableStateOf as createComposeState

object EmptyLoginStateInitializer : () -> MutableState<ProfileDbResponse?> {
    override fun invoke(): MutableState<ProfileDbResponse?> = createComposeState(null, structuralEqualityPolicy())
}
