/*
 * Marks one notification as read and, only on success, lowers the shared counter by one, for
 * example from 5 to 4.
 */
package app.network.coroutines

import app.notifications.NotificationRepository
import data.flow.Result
import app.notification.model.Notification2
import data.flow.Success
import kotlinx.coroutines.sync.withLock

suspend fun retry(service: RetryService, request: Long): Result<Notification2> {
	val result = (service.repository as NotificationRepository).markAsRead(request)
	if (result is Success) {
		// Reading the count and then emitting it are two separate steps, so the lock shared
		// through RetryService stops two concurrent successes from both reading 5 and both writing
		// 4.
		RetryService.mutex.withLock {
			val current = service.counter.count.value
			val updated = current - 1
			service.counter.count.emit(updated)
		}
	}

	return result
}
