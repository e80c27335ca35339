/*
 * Wraps each profile repository call in a SafeFlow that the screens collect. The keep helper
 * returns a result unchanged and, only on Success, writes its UserProfile into profileState of
 * ObserveCurrentUserProfileUseCase. The passport update returns Result<Unit>, which holds no
 * profile, so on Success it calls execute on the flow from ProfileFlowProvider.profileFlow
 * instead. The two email-code use cases pass their EmailChangeResponse through without touching
 * the profile.
 */
package profileusecase

import app.passport.dto.PassportPersonUpdateApiRequest
import app.profile2.ObserveCurrentUserProfileUseCase
import app.profile2.ProfileFlowProvider
import data.flow.Result
import data.flow.SafeFlow
import data.flow.Success
import profile.model.AddEmailRequest
import profile.model.AddPhoneNumberRequest
import profile.model.ChangeEmailRequest
import profile.model.ConfirmAddEmailRequest
import profile.model.SetPhoneNumberAsMainRequest
import profile.model.UpdatePhoneNumberRequest
import profile.model.UserProfile
import profile.repo.UserProfileRepo
import profiledomain.PassportRepo

// The profile use cases that ProfileServices and ServiceLocator hold. Those that change the
// profile hand the profile the server answers with to the observed one.

private fun ObserveCurrentUserProfileUseCase.keep(result: Result<UserProfile>) = result.also {
    // Any other result leaves profileState as it was; keep returns the result either way, so the
    // flow still emits failures.
    if (it is Success) profileState.value = it.data
}

class UpdatePassportPersonUseCase(val passportRepo: PassportRepo, val profileUseCase: ProfileFlowProvider) {
    operator fun invoke(request: PassportPersonUpdateApiRequest) = SafeFlow {
        // The provider is called only after a Success and before the result leaves the flow, so a
        // failed update never triggers it.
        passportRepo.updatePassportPerson(request).also { if (it is Success) profileUseCase.profileFlow().execute() }
    }
}

class DeleteEmailUseCase(val userProfileRepo: UserProfileRepo, val profileManager: ObserveCurrentUserProfileUseCase) {
    operator fun invoke(emailId: Long) = SafeFlow { profileManager.keep(userProfileRepo.deleteEmail(emailId)) }
}

class AddEmailUseCase(val profileFlowRepository: UserProfileRepo, val profileCache: ObserveCurrentUserProfileUseCase) {
    /**
     * The code request leaves profileState alone; the profile changes only when
     * ConfirmAddEmailUseCase keeps the answer to addEmail.
     */
    operator fun invoke(request: AddEmailRequest) = SafeFlow { profileFlowRepository.requestEmailCode(request) }
}

class ConfirmAddEmailUseCase(val userProfileRepo: UserProfileRepo, val profileManager: ObserveCurrentUserProfileUseCase) {
    operator fun invoke(request: ConfirmAddEmailRequest) = SafeFlow { profileManager.keep(userProfileRepo.addEmail(request)) }
}

/**
 * These three reach the repository through profileManager.userProfileRepo rather than through a
 * field of their own.
 */
class UpdatePhoneNumberUseCase(val profileManager: ObserveCurrentUserProfileUseCase) {
    operator fun invoke(request: UpdatePhoneNumberRequest) =
        SafeFlow { profileManager.keep(profileManager.userProfileRepo.updatePhone(request)) }
}

class AddPhoneNumberUseCase(val profileManager: ObserveCurrentUserProfileUseCase) {
    operator fun invoke(request: AddPhoneNumberRequest) =
        SafeFlow { profileManager.keep(profileManager.userProfileRepo.addPhone(request)) }
}

class SetPhoneNumberAsMainUseCase(val profileManager: ObserveCurrentUserProfileUseCase) {
    operator fun invoke(request: SetPhoneNumberAsMainRequest) =
        SafeFlow { profileManager.keep(profileManager.userProfileRepo.setMainPhone(request)) }
}

class UploadUserAvatarUseCase(val userProfileRepo: UserProfileRepo, val profileManager: ObserveCurrentUserProfileUseCase) {
    operator fun invoke(image: ByteArray) = SafeFlow { profileManager.keep(userProfileRepo.uploadAvatar(image)) }
}

class DeleteUserAvatarUseCase(val userProfileRepo: UserProfileRepo, val profileManager: ObserveCurrentUserProfileUseCase) {
    operator fun invoke() = SafeFlow { profileManager.keep(userProfileRepo.deleteAvatar()) }
}

class RequestChangeEmailUseCase(val profileRepository: UserProfileRepo) {
    /**
     * Requests a code only; the profile changes later, in ChangeEmailUseCase, which does keep its
     * answer.
     */
    operator fun invoke(request: ChangeEmailRequest) = SafeFlow { profileRepository.requestEmailCodeV2(request) }
}

class ChangeEmailUseCase(val userProfileRepo: UserProfileRepo, val profileManager: ObserveCurrentUserProfileUseCase) {
    operator fun invoke(request: ChangeEmailRequest) = SafeFlow { profileManager.keep(userProfileRepo.changeEmail(request)) }
}
