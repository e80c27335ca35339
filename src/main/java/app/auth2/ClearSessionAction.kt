package app.auth2

import data.flow.Result

class ClearSessionAction(private val owner: AuthRepositoryUser, private val request: AuthRequest?) {
    suspend operator fun invoke(): Result<*> {
        val result = owner._authRepository.logout(request)
        // The stored timestamp is cleared only after a successful logout; failures keep it.
        if (result is Result.Success) {
            owner.timestampStore.currentTimestamp = null
        }
        return result
    }
}
