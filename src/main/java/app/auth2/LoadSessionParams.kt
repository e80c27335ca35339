package app.auth2

import data.flow.Result

class LoadSessionParams(private val repository: PasswordLoginUseCase, private val params: AuthParams) {
    suspend operator fun invoke(): Result<*> {
        // Delegates to loginWithPassword and returns the repository's result unchanged.
        return repository._authRepository.loginWithPassword(params)
    }
}
