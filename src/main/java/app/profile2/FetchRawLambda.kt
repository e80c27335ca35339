/*
 * Calls requestEmailCodeV2 with the change request and returns its typed Result; the cast throws
 * ClassCastException if userProfileRepo is not a ProfileRepository, and profileState is never
 * touched.
 */
package app.profile2

import app.profile.ProfileRepository
import data.flow.Result
import profile.model.ChangeEmailRequest
import profile.model.EmailChangeResponse
import app.profile2.ProfileRepoHolder as ProfileEmailBinding

class FetchRawLambda(
    private val owner: ProfileEmailBinding,
    private val request: ChangeEmailRequest,
) {

    suspend operator fun invoke(): Result<EmailChangeResponse> {
        return (owner.userProfileRepo as ProfileRepository).requestEmailCodeV2(request)
    }
}
