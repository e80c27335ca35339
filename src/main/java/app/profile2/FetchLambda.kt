/*
 * Same flow as FetchByIdLambda without a user id: loads the profile, publishes it into
 * profileState only on Success, and returns the Result unchanged.
 */
package app.profile2

import app.profile.ProfileRepository
import data.flow.Result
import data.flow.Success
import profile.model.UserProfile

class FetchLambda(private val owner: ProfileCacheBinding) {

    suspend operator fun invoke(): Result<UserProfile> {
        val response = (owner.userProfileRepo as ProfileRepository).loadProfile()
        if (response is Success) {
            owner.observeCurrentUserProfileUseCase.profileState.value = response.data
        }
        return response
    }
}
