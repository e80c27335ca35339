/*
 * Prints the deletion reason, which may be null, and then deletes the profile through the owner's
 * repository.
 */
package app.auth2

import account.DeleteAccountReason
import data.flow.Result

class DeleteAccountAction(private val reason: DeleteAccountReason?, private val owner: AuthSessionUseCase) {
    suspend operator fun invoke(): Result<*> {
        println("DELETE ACCOUNT REASON - ${reason}")
        return owner.authRepository.deleteProfile()
    }
}
