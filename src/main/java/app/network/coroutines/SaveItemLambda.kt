/*
 * Loads the page of notifications that come before the given id, passing the pagination request to
 * the repository unchanged.
 */
package app.network.coroutines

import app.model.PageResult
import app.model.PaginationRequest
import app.notifications.NotificationRepository
import data.flow.Result
import app.notification.model.Notification2

suspend fun saveItem(service: SaveItemService, request: PaginationRequest, id: Long): Result<PageResult<Notification2>> {
	return (service.repository as NotificationRepository).loadNotificationsBefore(id, request)
}
