/*
 * Requests an SMS code for a phone number and records a timer for that number on success.
 */
package app.auth2

import auth.SmsCodeRequest as SyncRequest
import auth.SmsCodeTimer as SyncTimestamp
import data.flow.Result
import data.flow.Success
import java.time.Clock
import kotlinx.coroutines.delay

class SyncTimestampAction(private val owner: SmsCodeRequest, private val request: SyncRequest, private val forceTimestamp: Boolean) {
    suspend operator fun invoke(): Result<*> {
        // A still running timer for the same token needs no new request
        val existing = owner.timerUseCase.timer
        if (existing != null && existing.phoneNumber == request.phoneNumber && existing.remainingSeconds() > 0L) {
            return Success(Unit)
        }

        delay(1000)
        val result = owner.authRepository.sendPhoneCode(request)
        if (result is Success) {
            // With the flag off, the timer starts at 0 seconds instead of the current UTC epoch
            // second.
            val seconds = if (forceTimestamp) {
                Clock.systemUTC().instant().epochSecond
            } else {
                0L
            }
            // The new timer replaces any existing one, including a timer for a different number.
            owner.timerUseCase.timer = SyncTimestamp(seconds, request.phoneNumber)
        }
        return result
    }
}
