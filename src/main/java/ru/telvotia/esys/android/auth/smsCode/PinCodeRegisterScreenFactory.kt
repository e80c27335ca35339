/*
 * Builds a PIN code registration screen for any id, each time passing the token data captured at
 * construction.
 */
package ru.telvotia.esys.android.auth.smsCode

import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.auth.pinCode.register.AuthPinCodeRegisterScreen

class PinCodeRegisterScreenFactory(
  private val tokenData: TokenData
): (Int) -> AuthPinCodeRegisterScreen {

  override fun invoke(id: Int): AuthPinCodeRegisterScreen = AuthPinCodeRegisterScreen(id, tokenData)
}
