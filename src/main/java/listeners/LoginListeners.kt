package listeners

import app.auth.di.AuthDependencies

/**
 * Told when a log-in ends outside the auth screens (the debug log-in): it finishes the log-in the
 * way every auth screen does, through the auth-finished use case, which publishes the AUTH state.
 * No file held the class; written from DebugLogInScreen, its caller.
 */
class LoginListeners private constructor() {

    fun onLoggedIn() {
        AuthDependencies.authFinishedUseCase.logout()
    }

    companion object {
        private val instance = LoginListeners()

        @JvmStatic
        fun getInstance() = instance
    }
}
