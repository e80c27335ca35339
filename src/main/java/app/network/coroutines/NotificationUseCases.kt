package app.network.coroutines

import app.model.PaginationRequest
import app.source.NotificationSource
import data.flow.SafeFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

// The notifications' use cases, over the repository; their bodies are the functions of this
// package (syncItem, saveItem, retry, clearCache, fetchItem).

/** The number of unread notifications, as the first page reports it and as marking reads lowers it. */
class CoroutineTimer {
    val count = MutableStateFlow(0)
}

/** A page of the notifications; the first one (no last id) also updates the unread count. */
class SyncItemService(val repository: NotificationSource, val counter: CoroutineTimer) {
    operator fun invoke(request: PaginationRequest, lastId: Long?) = SafeFlow { syncItem(this, request, lastId) }
}

/** A page of the notifications read before the given time. */
class SaveItemService(val repository: NotificationSource) {
    operator fun invoke(request: PaginationRequest, readAt: Long) = SafeFlow { saveItem(this, request, readAt) }
}

/** Marks one notification read and lowers the unread count. */
class RetryService(val repository: NotificationSource, val counter: CoroutineTimer) {
    operator fun invoke(id: Long) = SafeFlow { retry(this, id) }

    companion object {
        val mutex = Mutex()
    }
}

/** Marks every notification read. */
class ClearCacheService(val repository: NotificationSource) {
    operator fun invoke() = SafeFlow { clearCache(this) }
}

/** Confirms that the push of a task arrived. */
class ServiceHolder(val repository: NotificationSource) {
    operator fun invoke(taskId: Long) = SafeFlow { fetchItem(this, taskId) }
}
