package ru.telvotia.esys.android.auth.pinCode.register

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * tokenData is a constructor property, so it joins id in equality; it is private, so it reaches
 * only ScreenContent.
 */
data class AuthPinCodeRegisterScreen(
    override val id: Int,
    private val tokenData: TokenData
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent(tokenData)
    }

    override fun getLogTag(): String {
        return "AUTH_PIN_CODE_REGISTER_SCREEN"
    }

}
