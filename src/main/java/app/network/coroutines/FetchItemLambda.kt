/*
 * Confirms a push notification by its id through the service's notification repository and returns
 * the repository result as is.
 */
package app.network.coroutines

import app.notifications.NotificationRepository
import data.flow.Result

suspend fun fetchItem(service: ServiceHolder, request: Long): Result<Unit> {
	return (service.repository as NotificationRepository).confirmPush(request)
}
