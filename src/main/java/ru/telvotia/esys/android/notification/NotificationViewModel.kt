/*
 * Loads the notification list for the screen and publishes it into NotificationState as items with
 * headers: unread notifications first, then read ones fetched page by page. onInitProducers starts
 * a full reload and then watches PlatformProvider.notificationVersion, running a silent refresh of
 * the first unread page whenever the version changes. Pagination counters and currentNotifications
 * live in private fields. Coroutines on Dispatchers.Default change them and emit the new state
 * while holding udfReducer.mutex. Marking one notification as read swaps it inside
 * currentNotifications, and updateNotificationsState later republishes the list once that request
 * has finished.
 */
package ru.telvotia.esys.android.notification

import androidx.lifecycle.viewModelScope
import app.logger.LoggerHolder
import app.model.PaginationRequest
import app.notification.model.Notification2
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.PlatformProvider
import ru.telvotia.esys.android.core.list.delegate.header.HeaderItem
import ru.telvotia.esys.android.core.utils.toUiState

class NotificationViewModel(
    data: UdfViewModelData<NotificationState>
) : UdfViewModel<NotificationState>(data) {

    /**
     * Number of the last read page loaded; 0 means no read page yet.
     */
    private var currentReadPage = 0
    /**
     * totalCount from the last read-page response, which bounds onLoadMoreNotifications;
     * Int.MAX_VALUE means not yet known.
     */
    private var currentReadMaxPage = 0
    /**
     * totalCount from the last unread request; Int.MAX_VALUE means unknown, so the next load asks
     * for unread notifications first.
     */
    private var currentUnreadPageLeft = 0
    /**
     * Cutoff passed to notificationsReadBefore, fixed for one reload so that all its read pages
     * are requested against the same moment.
     */
    private var currentReadTime = System.currentTimeMillis()
    /**
     * Last seen notification version; the collector refreshes only when a different value arrives.
     */
    private var currentNotificationVersion = PlatformProvider.notificationVersion.value

    /**
     * Starting from an already cancelled job lets cancel() and isActive be used before anything
     * has been launched.
     */
    private var silentUpdateJob = AppDefaults.canceledJob
    private var paginationJob = AppDefaults.canceledJob

    private var currentNotifications = emptyList<Notification2>()
    /**
     * One job per notification id. The entry stays after success, so repeated marks of that id are
     * ignored, and it is removed after failure so the mark can be retried.
     */
    private val readNotificationJobs = ConcurrentHashMap<Long, Job>()

    init {
        // Same unknown-bound values that onUpdateNotifications resets to.
        currentUnreadPageLeft = Int.MAX_VALUE
        currentReadMaxPage = Int.MAX_VALUE
    }

    override fun onInitProducers() {
        super.onInitProducers()
        onUpdateNotifications()
        viewModelScope.launch(Dispatchers.Default) {
            PlatformProvider.notificationVersion.collect { version ->
                if (version != currentNotificationVersion) {
                    // The previous silent refresh is cancelled so only the one for the newest
                    // version merges its result.
                    silentUpdateJob.cancel()
                    silentUpdateJob = silentUpdateNotificationsAsync()
                    currentNotificationVersion = version
                }
            }
        }
    }

    fun onMarkNotificationAsRead(notificationId: Long) {
        // Returns early while a request for this id is pending or after it has succeeded.
        if (readNotificationJobs[notificationId] != null) {
            return
        }
        readNotificationJobs[notificationId] = markNotificationAsReadAsync(notificationId)
    }

    fun onMarkAllNotificationsAsRead() {
        produce {
            // Repeated taps while a request is loading return the state unchanged and launch
            // nothing.
            if (markAllNotificationsAsReadState.isLoading().not()) {
                markAllNotificationAsReadAsync()
                copy(markAllNotificationsAsReadState = UiState.Loading())
            } else {
                this
            }
        }
    }

    fun onResetMarkAllNotificationsAsReadState() {
        produce {
            // Clears the result of a mark-all request, for example once the UI has shown it.
            copy(markAllNotificationsAsReadState = UiState.NotRequested())
        }
    }

    fun onUpdateNotifications() {
        produce {
            // Stops any running page load so it cannot commit counters or items into the restarted
            // list.
            paginationJob.cancel()

            currentUnreadPageLeft = Int.MAX_VALUE
            currentReadPage = 0
            currentReadMaxPage = Int.MAX_VALUE
            currentReadTime = System.currentTimeMillis()
            // Emptied before getNotificationsAsync is called, so its default lastNotificationId is
            // null and unread loading restarts from the top.
            currentNotifications = emptyList()

            paginationJob = getNotificationsAsync()

            // Prevents an earlier silent refresh from merging its items into the list that is
            // being rebuilt.
            silentUpdateJob.cancel()
            copy(notificationsState = UiListState.Loading())
        }
    }

    fun onLoadMoreNotifications() {
        // Example: once read page 3 has loaded with totalCount 3, 3 >= 3 and nothing more is
        // requested.
        if (paginationJob.isActive || currentReadPage >= currentReadMaxPage) {
            return
        }
        produce {
            // The defaults are taken now, so the unread cursor is the id of the last unread
            // notification in the current list.
            paginationJob = getNotificationsAsync()
            copy(notificationsState = notificationsState.toLoadingMore())
        }
    }

    // Waits for a pending mark-as-read request of this notification before publishing the updated list
    fun updateNotificationsState(notificationId: Long) {
        viewModelScope.launch {
            val job = readNotificationJobs[notificationId]
            if (job != null && job.isActive) {
                readNotificationJobs[notificationId]?.join()
            }
            // Replaces only the data of the current list state and keeps the state itself, such as
            // loading or error.
            udfReducer.mutex.withLock {
                val stateFlow = udfReducer.stateFlow
                val value = stateFlow.value
                stateFlow.emit(
                    value.copy(notificationsState = value.notificationsState.setData(notificationsToItems(currentNotifications)))
                )
            }
        }
    }

    private fun markAllNotificationAsReadAsync() = viewModelScope.launch(Dispatchers.Default) {
        val result = LoggerHolder.markAllAsReadUseCase().execute()
        if (result is Success) {
            // On success the whole list is reloaded. The request's own result is published
            // afterwards either way.
            onUpdateNotifications()
        }
        udfReducer.mutex.withLock {
            val stateFlow = udfReducer.stateFlow
            stateFlow.emit(stateFlow.value.copy(markAllNotificationsAsReadState = result.toUiState()))
        }
    }

    private fun markNotificationAsReadAsync(notificationId: Long) = viewModelScope.launch(Dispatchers.Default) {
        val result = LoggerHolder.markAsReadUseCase(notificationId).execute()
        udfReducer.mutex.withLock {
            val stateFlow = udfReducer.stateFlow
            val value = stateFlow.value
            if (result is Success) {
                // The returned notification replaces the old entry with the same id, and
                // re-sorting moves it into the read block.
                newNotifications = currentNotifications.toMutableList()
                newNotifications.removeIf { it.id == notificationId }
                newNotifications.add(result.data)
                newNotifications.sortNotifications()
                currentNotifications = newNotifications
            } else {
                readNotificationJobs.remove(notificationId)
            }
            // The list is not republished here; updateNotificationsState does that from
            // currentNotifications.
            stateFlow.emit(value)
        }
    }

    /**
     * Written by markNotificationAsReadAsync. The list built in
     * getNotificationsAsync is a separate local of the same name.
     */
    private var newNotifications: MutableList<Notification2> = ArrayList()

    private fun silentUpdateNotificationsAsync() = viewModelScope.launch(Dispatchers.Default) {
        // Requests the first unread page with no cursor, so it returns the newest unread
        // notifications; on failure nothing changes.
        val result = LoggerHolder.reportLogger(PaginationRequest(1), null).execute()
        if (result !is Success) {
            return@launch
        }

        val newNotificationIds = result.data.items.map { it.id }
        udfReducer.mutex.withLock {
            val stateFlow = udfReducer.stateFlow
            var value = stateFlow.value
            // Merges only when the current list state yields data from tryExtract.
            if (value.notificationsState.tryExtract() != null) {
                val notifications = result.data.items.toMutableList()
                // Fresh items replace old ones with the same id. Example: current [A, B] and
                // fetched [B', C] give [B', C, A] before sorting.
                notifications.addAll(currentNotifications.filter { newNotificationIds.contains(it.id).not() })
                notifications.sortNotifications()
                currentNotifications = notifications
                value = value.copy(notificationsState = value.notificationsState.setData(notificationsToItems(notifications)))
            }
            stateFlow.emit(value)
        }
    }

    // Read notifications are requested only when at most one unread page is left
    private fun getNotificationsAsync(
        unreadPageLeft: Int = currentUnreadPageLeft,
        lastNotificationId: Long? = currentNotifications.lastOrNull { it.isRead().not() }?.id,
        readPage: Int = currentReadPage,
        readMaxPage: Int = currentReadMaxPage,
        readTime: Long = currentReadTime
    ) = viewModelScope.launch(Dispatchers.Default) {
        var unreadPage = unreadPageLeft
        var newReadPage = readPage
        var newReadMaxPage = readMaxPage
        val newNotifications = ArrayList<Notification2>()

        // Unread notifications are fetched as one page after lastNotificationId, and the
        // response's totalCount becomes the new unread bound.
        if (unreadPageLeft > 1) {
            val result = LoggerHolder.reportLogger(
                PaginationRequest(1),
                lastNotificationId
            ).execute()
            if (result is Success) {
                newNotifications.addAll(result.data.items)
                unreadPage = result.data.totalCount
            } else if (result is Failure) {
                udfReducer.mutex.withLock {
                    val stateFlow = udfReducer.stateFlow
                    val value = stateFlow.value
                    stateFlow.emit(value.copy(notificationsState = value.notificationsState.toError(result.message)))
                }
                // After an unread failure no counters are changed, so a retry repeats the same
                // request.
                return@launch
            }
        }

        // Uses the freshly fetched count. Example: the first load gets totalCount 1 and requests
        // read page 1 in the same run, while totalCount 3 defers read pages to a later load.
        if (unreadPage <= 1 && readPage < readMaxPage) {
            val nextReadPage = readPage + 1
            val result = LoggerHolder.notificationsReadBefore(
                PaginationRequest(nextReadPage),
                readTime
            ).execute()
            if (result is Success) {
                newNotifications.addAll(result.data.items)
                newReadPage = nextReadPage
                newReadMaxPage = result.data.totalCount
            } else if (result is Failure) {
                udfReducer.mutex.withLock {
                    val stateFlow = udfReducer.stateFlow
                    val value = stateFlow.value
                    // Keeps the unread bound from before this run but still merges the unread
                    // items already fetched; the read-page counters are left as they were.
                    currentUnreadPageLeft = unreadPageLeft
                    newNotifications.addAll(currentNotifications)
                    newNotifications.sortNotifications()
                    currentNotifications = newNotifications
                    val items = notificationsToItems(newNotifications)
                    val oldItems = value.notificationsState.tryExtract()
                    stateFlow.emit(
                        value.copy(
                            notificationsState = if (oldItems != null && items.size == oldItems.size) {
                                value.notificationsState.toError(result.message)
                            } else {
                                UiListState.Error(result.message, items)
                            }
                        )
                    )
                }
                return@launch
            }
        }

        udfReducer.mutex.withLock {
            val stateFlow = udfReducer.stateFlow
            val value = stateFlow.value
            // All counters and the list are committed together under the lock, so readers never
            // see a mix of old and new values.
            currentUnreadPageLeft = unreadPage
            currentReadPage = newReadPage
            currentReadMaxPage = newReadMaxPage
            // New items go first, then the existing ones, and sorting places them all.
            newNotifications.addAll(currentNotifications)
            newNotifications.sortNotifications()
            currentNotifications = newNotifications
            stateFlow.emit(
                value.copy(
                    notificationsState = UiListState.Success(notificationsToItems(newNotifications))
                )
            )
        }
    }

    // Inserts a header before the unread block and before the first read notification
    private fun notificationsToItems(notifications: List<Notification2>): List<Any> {
        if (notifications.isEmpty()) {
            return emptyList()
        }

        // This relies on sortNotifications order. If the first item is read, all items are read
        // and only the read header is added.
        var isReadItemInserted = notifications.first().isRead()
        // Capacity leaves room for the two headers. Example: [U1, U2, R1] becomes [unread header,
        // U1, U2, read header, R1].
        val result = ArrayList<Any>(notifications.size + 2).apply {
            if (isReadItemInserted) {
                add(readHeaderItem)
                addAll(notifications)
            } else {
                add(unreadHeaderItem)
                notifications.onEach {
                    if (isReadItemInserted.not() && it.isRead()) {
                        add(readHeaderItem)
                        isReadItemInserted = true
                    }
                    add(it)
                }
            }
        }
        return result
    }

    /**
     * Single header instances, reused in every list that is emitted.
     */
    private val unreadHeaderItem = HeaderItem(R.string.new_ones)
    private val readHeaderItem = HeaderItem(R.string.old_ones)

    // Unread first, then by descending updatedAt
    private fun MutableList<Notification2>.sortNotifications() {
        // false sorts before true, so unread items come first. Negating updatedAt gives newest
        // first, for example 200 before 100 because -200 < -100.
        this.sortWith(compareBy<Notification2>({ it.isRead() }, { -it.updatedAt }))
    }

}
