package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.y3_2
import model.ProfileDbResponse
import state.createComposeState

/**
 * Unlike the nullable initializer, this starts from a default ProfileDbResponse and is never null.
 */
object LoginProfileStateInitializer : () -> MutableState<ProfileDbResponse> {
    override fun invoke(): MutableState<ProfileDbResponse> = createComposeState(
        ProfileDbResponse(),
        y3_2.a
    )
}
