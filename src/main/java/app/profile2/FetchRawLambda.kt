package app.profile2

import app.profile.ProfileRepository
import data.flow.Result
import profile.model.ChangeEmailRequest
import profile.model.UserProfile

class FetchRawLambda(
    private val owner: ProfileEmailBinding,
    private val request: ChangeEmailRequest,
) {

    suspend operator fun invoke(): Result<UserProfile> {
        // Unlike the sibling change calls, success here does not update the held profile.
        return (owner.api as ProfileRepository).confirmEmailChange(request)
    }
}
