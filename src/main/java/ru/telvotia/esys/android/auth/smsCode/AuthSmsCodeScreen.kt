package ru.telvotia.esys.android.auth.smsCode

import androidx.compose.runtime.Composable
import app.phone.PhoneNumber
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * As a data class, equality and hashing cover both id and phoneNumber.
 */
data class AuthSmsCodeScreen(
    override val id: Int,
    private val phoneNumber: PhoneNumber
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent(phoneNumber)
    }

    override val logTag: String
        get() = "AUTH_SMS_CODE_SCREEN"
}
