/*
 * Builds a guest screen for an id from the view model's phone number, read at each call, and the
 * fixed code.
 */
package ru.telvotia.esys.android.auth.smsCode

import ru.telvotia.esys.android.auth.guest.GuestScreen

class GuestScreenFactory(
  private val viewModel: AuthSmsCodeViewModel,
  private val code: String
): (Int) -> GuestScreen {

  override fun invoke(id: Int): GuestScreen = GuestScreen(id, viewModel.phoneNumber, code)
}
