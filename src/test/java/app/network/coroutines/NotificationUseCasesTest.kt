/*
 * Wires a `NotificationRepository` over `StubSession` together with a `CoroutineTimer` whose
 * `count` tracks unread notifications. Each service class is invoked with its arguments and then
 * `execute()` is called. The first test shares one counter and one session across its steps, so
 * the order matters: loading the unread page sets the count to 2, marking one read lowers it to 1,
 * a failed mark leaves it at 1, and the final clearing call brings it to 0.
 */
package app.network.coroutines

import app.mapper2.PaginationMapper
import app.mapper2.PaginationResponseMapper
import app.model.PaginationRequest
import app.notification.DeeplinkMapper
import app.notification.NotificationMapper
import app.notifications.NotificationRepository
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.StubSession

/** The notifications screen: unread page, the unread count, marking read. */
@RunWith(RobolectricTestRunner::class)
class NotificationUseCasesTest {
    private val session = StubSession()
    private val repository = NotificationRepository(session.api, session.mapper, PaginationMapper(), PaginationResponseMapper(),
        NotificationMapper(DeeplinkMapper(), session.mapper.exceptionReporter))
    /**
     * The one counter instance is passed to every service, so all of them update the same count.
     */
    private val counter = CoroutineTimer()

    @After
    fun stop() = session.close()

    /**
     * Loads page 1 of unread notifications, passing null as the second argument, and unwraps the
     * `Success`.
     */
    private suspend fun unread() = (SyncItemService(repository, counter)(PaginationRequest(1), null).execute() as Success).data

    @Test
    fun firstPageCountsUnreadAndMarkingReadLowersIt() = runBlocking {
        val page = unread()
        assertEquals(listOf("Spring offer", "Balance topped up"), page.items.map { it.title })
        // The count is 2 right after the page loads.
        assertEquals(2, counter.count.value)

        // Marks the first notification read by its id; the answer carries a `readAt`.
        val read = RetryService(repository, counter)(page.items[0].id).execute() as Success
        assertTrue(read.data.readAt != null)
        assertEquals(1, counter.count.value)
        // An unknown notification answers an error and leaves the count as it is.
        assertTrue(RetryService(repository, counter)(999_999).execute() is Failure)
        assertEquals(1, counter.count.value)

        // Server state persists within the session, so only the other notification is still
        // unread.
        assertEquals(listOf("Balance topped up"), unread().items.map { it.title })
        // After this call the unread page is empty and the count is 0.
        assertTrue(ClearCacheService(repository)().execute() is Success)
        assertEquals(emptyList<Any>(), unread().items)
        assertEquals(0, counter.count.value)
    }

    @Test
    fun readBeforeAndConfirmPush() = runBlocking {
        // Reads page 1 of already-read notifications, with the current time as the second
        // argument.
        val read = (SaveItemService(repository)(PaginationRequest(1), System.currentTimeMillis()).execute() as Success).data
        assertEquals(listOf("New tariff", "Low balance"), read.items.map { it.title })
        // Only success is checked for id 42.
        assertTrue(ServiceHolder(repository)(42).execute() is Success)
    }
}
