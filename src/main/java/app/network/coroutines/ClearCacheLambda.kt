/*
 * Marks every notification as read through the service's notification repository.
 */
package app.network.coroutines

import app.notifications.NotificationRepository

suspend fun clearCache(service: ClearCacheService) =
	(service.repository as NotificationRepository).markAllAsRead()
