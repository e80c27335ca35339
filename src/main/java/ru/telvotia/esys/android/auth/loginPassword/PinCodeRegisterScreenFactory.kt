/*
 * Builds the PIN code registration screen for a given profile id, passing every screen the token
 * data captured at construction.
 */
package ru.telvotia.esys.android.auth.loginPassword

import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.auth.pinCode.register.AuthPinCodeRegisterScreen

internal class PinCodeRegisterScreenFactory(private val tokenData: TokenData) :
    (Int) -> AuthPinCodeRegisterScreen {
    override fun invoke(idProfile: Int): AuthPinCodeRegisterScreen =
        AuthPinCodeRegisterScreen(idProfile, tokenData)
}
