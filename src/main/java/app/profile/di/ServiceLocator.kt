package app.profile.di

import app.account.di.AccountModule
import app.auth.di.AuthDependencies
import kotlin.lazy as lazyDelegate
import serializers.AppComponent
import profiledomain.PassportRepo
import profileusecase.UpdatePassportPersonUseCase

/**
 * Each property is built once, under a lock, on first read. Reading updatePassportPersonUseCase
 * also initializes ProfileServices.
 */
object ServiceLocator {
    val passportRepo: PassportRepo by lazyDelegate(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceFactory(0).invoke() as PassportRepo
    }

    val updatePassportPersonUseCase: UpdatePassportPersonUseCase by lazyDelegate(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceFactory(1).invoke() as UpdatePassportPersonUseCase
    }

    /** The auth state the main screen follows. */
    val authDelegate get() = AppComponent.authManager

    val pinChecker get() = AuthDependencies.checkPinCodeUseCase

    /** Enters the app once the PIN is right. */
    val authenticator get() = AuthDependencies.authFinishedUseCase

    /** Leaves for the login screens when the PIN is forgotten. */
    val exitController get() = AuthDependencies.logoutUseCase

    val accountRepository get() = AccountModule.accountRepo
}
