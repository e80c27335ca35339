/*
 * Changes the email through the repository and, on Success, publishes the returned profile into
 * the shared profileState; the Result goes back unchanged.
 */
package app.profile2

import app.profile.ProfileRepository
import data.flow.Result
import data.flow.Success
import profile.model.ChangeEmailRequest
import profile.model.UserProfile

class SaveEmailsLambda(
    private val owner: ProfileUseCaseBinding,
    private val request: ChangeEmailRequest,
) {

    suspend operator fun invoke(): Result<UserProfile> {
        val response = (owner.userProfileRepo as ProfileRepository).changeEmail(request)
        // On failure profileState keeps the earlier profile.
        if (response is Success) {
            owner.observeCurrentUserProfileUseCase.profileState.value = response.data
        }
        return response
    }
}
