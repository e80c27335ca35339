package ru.telvotia.esys.android.auth.guest

import androidx.compose.runtime.Composable
import app.phone.PhoneNumber
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * As a data class, screens compare equal by id, phone number and code.
 */
data class GuestScreen(override val id: Int, private val phoneNumber: PhoneNumber, private val code: String) :
  BaseScreen() {
  
  override val logTag = "GUEST_SCREEN"
  
  @Composable
  override fun Content() = ScreenContent(phoneNumber = phoneNumber, code = code)
}
