package ru.telvotia.esys.android.auth.phoneNumber

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * Data class, so equality and hash code depend on id alone.
 */
data class AuthPhoneNumberScreen(override val id: Int) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent()
    }

    override fun getLogTag() = "AUTH_PHONE_NUMBER_SCREEN"
}
