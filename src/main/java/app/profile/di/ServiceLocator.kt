package app.profile.di

import delegates.lazyDelegate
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
}
