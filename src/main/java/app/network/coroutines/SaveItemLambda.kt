package app.network.coroutines

import app.model.PaginationRequest
import app.notifications.NotificationRepository
import data.flow.Result

suspend fun saveItem(service: SaveItemService, request: PaginationRequest, id: Long): Result<Int> {
	// The id is passed first, the reverse of this function's parameter order.
	return (service.repository as NotificationRepository).loadNotificationsBefore(id, request)
}
