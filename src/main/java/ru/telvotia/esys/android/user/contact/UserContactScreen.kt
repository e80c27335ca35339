package ru.telvotia.esys.android.user.contact

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * Equality and hashing come from id alone, its only constructor property.
 */
data class UserContactScreen(override val id: Int) : BaseScreen() {

    override val logTag: String
        get() = "USER_CONTACT_SCREEN"

    @Composable
    override fun Content() {
        ScreenContent()
    }
}
