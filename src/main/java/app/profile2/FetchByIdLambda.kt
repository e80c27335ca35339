package app.profile2

import app.profile.ProfileRepository
import data.flow.Result
import profile.model.UserProfile

class FetchByIdLambda(
    private val owner: ProfileSyncBinding,
    private val userId: Long,
) {

    suspend operator fun invoke(): Result<UserProfile> {
        val response = (owner.api as ProfileRepository).loadProfile(userId)
        // The loaded profile becomes the held profile only when the call succeeds.
        if (response is Result.Success) {
            owner.profileHolder.profile.value = response.data
        }
        return response
    }
}
