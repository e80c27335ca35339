package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

data class UserPassportEditScreen(override val id: Int) : BaseScreen() {
    @Composable
    override fun Content() {
        // All UI lives in ScreenContent. The id is not passed to it here.
        ScreenContent()
    }
}
