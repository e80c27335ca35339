/*
 * Logs in by phone through the owner's repository, clears the owner's timer only on success, and
 * returns the login result unchanged.
 */
package app.auth2

import auth.AuthByPhoneRequest as AuthRequest
import data.flow.Result
import data.flow.Success

class ClearSessionAction(private val owner: SmsCodeVerifier, private val request: AuthRequest) {
    suspend operator fun invoke(): Result<*> {
        val result = owner.authRepository.loginByPhone(request)
        if (result is Success) {
            owner.timerUseCase.timer = null
        }
        return result
    }
}
