/*
 * Sends an email code request through the owner's repository, cast to ProfileRepository, and
 * returns its Result untouched; no shared state changes.
 */
package app.profile2

import app.profile.ProfileRepository
import data.flow.Result
import profile.model.AddEmailRequest

class FetchProfileLambda(
    private val repository: ProfileRepoHolder,
    private val request: AddEmailRequest,
) {

    suspend operator fun invoke(): Result<*> {
        return (repository.userProfileRepo as ProfileRepository).requestEmailCode(request)
    }
}
