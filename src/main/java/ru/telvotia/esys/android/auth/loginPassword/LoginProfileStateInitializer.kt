package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.y3_2
import model.ProfileDbResponse
import state.createComposeState

/**
 * Initial value is null, so readers must handle a missing profile.
 */
object EmptyLoginStateInitializer : () -> MutableState<ProfileDbResponse?> {
    override fun invoke(): MutableState<ProfileDbResponse?> = createComposeState(null, y3_2.a)
}
