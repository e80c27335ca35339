/*
 * Logs in with a password using the given login request and returns the repository's result.
 */
package app.auth2

import auth.AuthByLoginRequest as AuthParams
import data.flow.Result

class LoadSessionParams(private val repository: AuthRepositoryUser, private val params: AuthParams) {
    suspend operator fun invoke(): Result<*> {
        return repository.authRepository.loginWithPassword(params)
    }
}
