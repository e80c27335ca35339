/*
 * Holds the profile module's shared objects as lazily built singletons. ServiceFactory builds each
 * one for a fixed index, and the result is cast to the declared type. Nothing is constructed until
 * a property is first read. Reading one property can pull in others, because the factory branches
 * read userProfileRepo and observeCurrentUserProfileUseCase back from this object. Loading the
 * object itself, before any property is read, registers a logout handler with AppComponent's auth
 * manager.
 */
package app.profile.di

import serializers.AppComponent
import kotlin.lazy as lazyDelegate
import profile.repo.UserProfileRepo
import profileusecase.AddEmailUseCase
import profileusecase.AddPhoneNumberUseCase
import profileusecase.ChangeEmailUseCase
import profileusecase.ConfirmAddEmailUseCase
import profileusecase.DeleteEmailUseCase
import profileusecase.DeleteUserAvatarUseCase
import app.profile2.ProfileFlowProvider as GetCurrentUserProfileUseCase
import app.profile2.ObserveCurrentUserProfileUseCase
import profileusecase.RequestChangeEmailUseCase
import profileusecase.SetPhoneNumberAsMainUseCase
import profileusecase.UpdatePhoneNumberUseCase
import profileusecase.UploadUserAvatarUseCase

object ProfileServices {
    /**
     * The repository, the profile observer and the profile flow provider use SYNCHRONIZED, so each
     * is built once and every use case shares that one instance. The index must match the cast: a
     * factory branch that returns another type fails with ClassCastException on the first read.
     */
    val userProfileRepo: UserProfileRepo by lazyDelegate(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceFactory(2).invoke() as UserProfileRepo
    }

    val observeCurrentUserProfileUseCase: ObserveCurrentUserProfileUseCase by lazyDelegate(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceFactory(6).invoke() as ObserveCurrentUserProfileUseCase
    }

    val getCurrentUserProfileUseCase: GetCurrentUserProfileUseCase by lazyDelegate(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The also block runs when ProfileServices is initialized, not on the first read of this
        // property. LogoutCacheHandler receives the Lazy itself rather than a built value, so
        // registering the handler does not run the factory.
        ServiceFactory(7).invoke() as GetCurrentUserProfileUseCase
    }.also { delegate ->
        // The auth manager's handler list gets access to this delegate.
        AppComponent.run {
            authManager()
        }.logoutHandlers.add(
            LogoutCacheHandler(delegate)
        )
    }

    /**
     * PUBLICATION lets concurrent first reads each run the factory. Only the first result is kept
     * and returned to all callers, so under contention these use cases may be constructed more
     * than once.
     */
    val updatePhoneNumberUseCase: UpdatePhoneNumberUseCase by lazyDelegate(LazyThreadSafetyMode.PUBLICATION) {
        ServiceFactory(8).invoke() as UpdatePhoneNumberUseCase
    }

    val addPhoneNumberUseCase: AddPhoneNumberUseCase by lazyDelegate(LazyThreadSafetyMode.PUBLICATION) {
        ServiceFactory(9).invoke() as AddPhoneNumberUseCase
    }

    val setPhoneNumberAsMainUseCase: SetPhoneNumberAsMainUseCase by lazyDelegate(LazyThreadSafetyMode.PUBLICATION) {
        ServiceFactory(10).invoke() as SetPhoneNumberAsMainUseCase
    }

    val uploadUserAvatarUseCase: UploadUserAvatarUseCase by lazyDelegate(LazyThreadSafetyMode.PUBLICATION) {
        ServiceFactory(11).invoke() as UploadUserAvatarUseCase
    }

    val deleteUserAvatarUseCase: DeleteUserAvatarUseCase by lazyDelegate(LazyThreadSafetyMode.PUBLICATION) {
        ServiceFactory(12).invoke() as DeleteUserAvatarUseCase
    }

    val requestEmailChangeUseCase: RequestChangeEmailUseCase by lazyDelegate(LazyThreadSafetyMode.PUBLICATION) {
        ServiceFactory(13).invoke() as RequestChangeEmailUseCase
    }

    val changeEmailUseCase: ChangeEmailUseCase by lazyDelegate(LazyThreadSafetyMode.PUBLICATION) {
        ServiceFactory(14).invoke() as ChangeEmailUseCase
    }

    val deleteEmailUseCase: DeleteEmailUseCase by lazyDelegate(LazyThreadSafetyMode.PUBLICATION) {
        ServiceFactory(3).invoke() as DeleteEmailUseCase
    }

    val addEmailUseCase: AddEmailUseCase by lazyDelegate(LazyThreadSafetyMode.PUBLICATION) {
        ServiceFactory(4).invoke() as AddEmailUseCase
    }

    val confirmAddEmailUseCase: ConfirmAddEmailUseCase by lazyDelegate(LazyThreadSafetyMode.PUBLICATION) {
        ServiceFactory(5).invoke() as ConfirmAddEmailUseCase
    }
}
