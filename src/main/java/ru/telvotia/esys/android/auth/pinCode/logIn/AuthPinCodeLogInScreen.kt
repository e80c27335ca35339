package ru.telvotia.esys.android.auth.pinCode.logIn

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * Equality and hashCode come from id alone, so two instances with the same id are equal.
 */
data class AuthPinCodeLogInScreen(
    override val id: Int
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent()
    }

    override fun getLogTag(): String {
        return "AUTH_PIN_CODE_LOGIN_SCREEN"
    }

}
