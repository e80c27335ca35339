/*
 * Logs in as a guest with the phone request and returns the repository's result unchanged.
 */
package app.auth2

import auth.AuthByPhoneRequest as AuthRequest
import data.flow.Result

class LoadUserSession(private val repository: AuthRepositoryConsumer, private val request: AuthRequest) {
    suspend operator fun invoke(): Result<*> {
        return repository.authRepository.loginAsGuest(request)
    }
}
