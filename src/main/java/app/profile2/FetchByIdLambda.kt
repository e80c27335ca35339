/*
 * Reloads the current user's profile through the owner's repository and, only on Success, writes
 * it into the shared profileState; any Result is returned as is.
 */
package app.profile2

import app.profile.ProfileRepository
import data.flow.Result
import data.flow.Success
import profile.model.UserProfile

class FetchByIdLambda(
    private val owner: ProfileSyncBinding,
    private val userId: Long,
) {

    suspend operator fun invoke(): Result<UserProfile> {
        val response = (owner.userProfileRepo as ProfileRepository).loadProfile()
        if (response is Success) {
            owner.observeCurrentUserProfileUseCase.profileState.value = response.data
        }
        return response
    }
}
