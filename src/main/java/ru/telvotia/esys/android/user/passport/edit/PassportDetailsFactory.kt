package ru.telvotia.esys.android.user.passport.edit

import ru.telvotia.esys.android.user.passport.UserPassportDetailsScreen

/**
 * Maps a passport id to its details screen.
 */
internal object PassportDetailsFactory : (Int) -> UserPassportDetailsScreen {
    /**
     * Builds a new screen on every call; nothing is cached.
     */
    override fun invoke(passportId: Int) = UserPassportDetailsScreen(passportId)
}
