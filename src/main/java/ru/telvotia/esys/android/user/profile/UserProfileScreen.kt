package ru.telvotia.esys.android.user.profile

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * Equality and hashing use only id, because logTag is declared in the body, not the constructor.
 */
data class UserProfileScreen(override val id: Int) : BaseScreen() {

    companion object {
        const val MAX_AVATAR_SCALE = 0.5f
    }

    override val logTag: String = "USER_PROFILE_SCREEN"

    @SuppressLint("UnnecessaryComposedModifier")
    @Composable
    override fun Content() {
        ScreenContent()
    }

}
