package app.auth2

import data.flow.Result
import java.time.Clock
import kotlinx.coroutines.delay

class SyncTimestampAction(private val owner: AuthSessionUseCase, private val request: SyncRequest, private val forceTimestamp: Boolean) {
    suspend operator fun invoke(): Result<*> {
        // A still running timer for the same token needs no new request
        val existing = owner.timestampStore.currentTimestamp
        if (existing != null && existing.token == request.token && existing.seconds > 0L) {
            return Result.Success(Unit)
        }

        // Waits one second before every request that gets past the check above.
        delay(1000)
        val result = owner._authRepository.deviceTimestamp(request)
        if (result is Result.Success) {
            // The current UTC epoch second is stored only when forceTimestamp is set.
            val seconds = if (forceTimestamp) {
                Clock.systemUTC().instant().epochSecond
            } else {
                0L
            }
            // A stored zero fails the seconds check, so the next call requests again.
            owner.timestampStore.currentTimestamp = SyncTimestamp(seconds, request.key)
        }
        // On failure the stored timestamp is left as it was.
        return result
    }
}
