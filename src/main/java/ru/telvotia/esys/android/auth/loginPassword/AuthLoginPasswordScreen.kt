package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.runtime.Composable
import app.phone.PhoneNumber
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * Data class, so screens with the same id and phoneNumber compare equal.
 */
data class AuthLoginPasswordScreen(
    override val id: Int,
    val phoneNumber: PhoneNumber? = null,
) : BaseScreen() {
    @Composable
    override fun Content() {
        // phoneNumber stays null unless a number was supplied.
        ScreenContent(phoneNumber = phoneNumber)
    }

    override val logTag: String
        get() = "AUTH_LOGIN_PASSWORD_SCREEN"
}
