/*
 * Turns each authentication state into a navigation action for the sign-in flow. As a collector of
 * the auth-state flow, it either hands off to the main screen through Deps.navigator or resets the
 * back stack with the phone-number or pin-code login screen as the new root.
 */
package ru.telvotia.esys.android.auth

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import app.model.AuthState
import ru.telvotia.esys.android.auth.phoneNumber.AuthPhoneNumberScreen
import ru.telvotia.esys.android.auth.pinCode.logIn.AuthPinCodeLogInScreen
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.navigation.BackStackStrategy
import ru.telvotia.esys.android.core.navigation.NavController

internal class ActivityContentCollector(
    private val context: Context,
    private val navController: NavController
) : FlowCollector<AuthState> {

    /**
     * Runs once per emitted value, so a repeated state repeats its navigation. NOT_AUTH and
     * NOT_AUTH_WITH_PIN differ only in which screen class and constructor become the root.
     */
    override suspend fun emit(value: AuthState) {
        when (value) {
            AuthState.AUTH -> Deps.navigator.navigateToMain(context = context)
            AuthState.NOT_AUTH -> navController.navigateToRoot(
                screenClass = AuthPhoneNumberScreen::class,
                dropCurrentBackStack = true,
                backStackStrategy = BackStackStrategy.DELETE
            ) { AuthPhoneNumberScreen(it) }
            AuthState.NOT_AUTH_WITH_PIN -> navController.navigateToRoot(
                screenClass = AuthPinCodeLogInScreen::class,
                dropCurrentBackStack = true,
                backStackStrategy = BackStackStrategy.DELETE
            ) { AuthPinCodeLogInScreen(it) }
        }
    }

}
