package ru.telvotia.esys.android.auth.pinCode.repeat

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * Holds the first PIN entry so this repeat step can compare the second entry against it.
 */
data class AuthPinCodeRepeatScreen(
    override val id: Int,
    private val tokenData: TokenData,
    private val firstCode: String
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent(tokenData, firstCode)
    }

    override val logTag: String
        get() = "AUTH_PIN_CODE_REPEAT_SCREEN"
}
