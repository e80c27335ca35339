package app.profile2

import app.profile.ProfileRepository
import data.flow.Result
import profile.model.SetPhoneNumberAsMainRequest
import profile.model.UserProfile

class SavePassportLambda(
    private val owner: ProfileStateBinding,
    private val request: SetPhoneNumberAsMainRequest,
) {

    suspend operator fun invoke(): Result<UserProfile> {
        // This calls setMainPhone. A successful response replaces the whole held profile with the
        // server copy.
        val response = (owner.api as ProfileRepository).setMainPhone(request)
        if (response is Result.Success) {
            owner.profileHolder.profile.value = response.data
        }
        return response
    }
}
