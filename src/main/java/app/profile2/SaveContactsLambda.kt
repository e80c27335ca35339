/*
 * Adds a phone number through the repository and, on Success, publishes the returned profile into
 * the shared profileState; the Result goes back unchanged.
 */
package app.profile2

import app.profile.ProfileRepository
import data.flow.Result
import data.flow.Success
import profile.model.AddPhoneNumberRequest
import profile.model.UserProfile

class SaveContactsLambda(
    private val owner: ProfileStateBinding,
    private val request: AddPhoneNumberRequest,
) {

    suspend operator fun invoke(): Result<UserProfile> {
        val response = (owner.userProfileRepo as ProfileRepository).addPhone(request)
        // On failure profileState keeps the earlier profile.
        if (response is Success) {
            owner.observeCurrentUserProfileUseCase.profileState.value = response.data
        }
        return response
    }
}
