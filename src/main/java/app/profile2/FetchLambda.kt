package app.profile2

import app.profile.ProfileRepository
import data.flow.Result
import profile.model.UserProfile

class FetchLambda(private val owner: ProfileCacheBinding) {

    suspend operator fun invoke(): Result<UserProfile> {
        // Reads the cached copy. On success, the held profile is overwritten with it.
        val response = (owner.api as ProfileRepository).readCachedProfile()
        if (response is Result.Success) {
            owner.profileHolder.profile.value = response.data
        }
        return response
    }
}
