package ru.telvotia.esys.android.auth.fingerprint

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

class AuthFingerprintScreen(override val id: Int) : BaseScreen() {
    @Composable
    override fun Content() {
        ScreenContent()
    }

    /**
     * The tag is fixed, so every instance logs the same way whatever its id.
     */
    override fun getLogTag(): String = "AUTH_FINGERPRINT_SCREEN"
}
