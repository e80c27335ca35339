/*
 * Loads one page of notifications after an optional cursor and returns the repository result
 * unchanged.
 */
package app.network.coroutines

import app.model.PageResult
import app.model.PaginationRequest
import app.notifications.NotificationRepository
import data.flow.Result
import app.notification.model.Notification2
import data.flow.Success

suspend fun syncItem(service: SyncItemService, request: PaginationRequest, state: Long?): Result<PageResult<Notification2>> {
	val result = (service.repository as NotificationRepository).loadNotificationsPage(request, state)
	// Only a successful first-page load, where the cursor is null, republishes the total count, so
	// loading later pages leaves the counter alone.
	if (result is Success && state == null) {
		service.counter.count.emit(result.data.totalCount)
	}

	return result
}
