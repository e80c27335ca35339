/*
 * Declares the suspending notification calls, each returning a Result. They cover two ways of
 * paging, marking one or all notifications read, and confirming a push.
 */
package app.source

import app.model.PageResult
import app.model.PaginationRequest
import app.notification.model.Notification2
import data.flow.Result

/** The notifications of the signed-in subscriber (implemented by app.notifications.NotificationRepository). */
interface NotificationSource {
    suspend fun confirmPush(taskId: Long): Result<Unit>

    suspend fun loadNotificationsBefore(readAt: Long, request: PaginationRequest): Result<PageResult<Notification2>>

    suspend fun loadNotificationsPage(request: PaginationRequest, id: Long?): Result<PageResult<Notification2>>

    suspend fun markAllAsRead(): Result<Unit>

    /**
     * Unlike markAllAsRead, this call returns the updated notification.
     */
    suspend fun markAsRead(id: Long): Result<Notification2>
}
