/*
 * Returns the owner's repository debug token result for the given key.
 */
package app.auth2

import data.flow.Result

class RemoveSessionAction(private val owner: AuthTokenUseCase, private val key: String) {
    suspend operator fun invoke(): Result<*> {
        return owner.authRepository.debugGetTokens(key)
    }
}
