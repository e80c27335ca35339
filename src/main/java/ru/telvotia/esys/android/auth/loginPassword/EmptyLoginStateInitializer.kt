/*
 * Produces a new Compose mutable state that starts with an empty text field value, so each invoke
 * call returns its own independent state.
 */
package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.input.TextFieldValue as ProfileDbResponse
import androidx.compose.runtime.mutableStateOf as createComposeState

object LoginProfileStateInitializer : () -> MutableState<ProfileDbResponse> {
    /**
     * Structural equality means assigning a value equal by content does not count as a change.
     */
    override fun invoke(): MutableState<ProfileDbResponse> = createComposeState(
        ProfileDbResponse(),
        structuralEqualityPolicy()
    )
}
