package app.profile2

import app.profile.ProfileRepository
import data.flow.Result
import profile.model.AddPhoneNumberRequest
import profile.model.UserProfile

class SaveContactsLambda(
    private val owner: ProfileRepoBinding,
    private val request: AddPhoneNumberRequest,
) {

    suspend operator fun invoke(): Result<UserProfile> {
        // The cast throws ClassCastException unless api is a ProfileRepository.
        val response = (owner.api as ProfileRepository).addPhone(request)
        // Only a successful result replaces the held profile. Failures are returned unchanged.
        if (response is Result.Success) {
            owner.profileHolder.profile.value = response.data
        }
        return response
    }
}
