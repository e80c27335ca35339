package ru.telvotia.esys.android.user.passport.edit

import ru.telvotia.esys.android.user.passport.UserPassportDetailsScreen

/**
 * Builds the user's passport details screen under the screen id that the nav controller hands in.
 */
internal object PassportDetailsFactory : (Int) -> UserPassportDetailsScreen {
    /**
     * Builds a new screen on every call; nothing is cached.
     */
    override fun invoke(id: Int) = UserPassportDetailsScreen(id)
}
