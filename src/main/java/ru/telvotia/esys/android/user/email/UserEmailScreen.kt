package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

class UserEmailScreen(
    override val id: Int
) : BaseScreen() {

    override val logTag = "USER_EMAIL_SCREEN"

    @Composable
    override fun Content() {
        // All drawing is delegated to ScreenContent; id is not passed to it.
        ScreenContent()
    }
}
