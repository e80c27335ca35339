/*
 * Builds a `StatisticsRepository` over the `StubSession` client and mapper, then queries payments
 * and discount sums for account 11. Each test uses windows measured back from the current time,
 * and the session is closed after each test.
 */
package app.loader2

import app.mapper2.PaginationMapper
import app.mapper2.PaginationResponseMapper
import app.mapping.macro.IxlaVioInfoMapper
import app.model.PaginationRequest
import app.scope.CompositeScope
import data.flow.Success
import kotlinx.coroutines.runBlocking
import mapper.DtoMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.StubSession
import statsapi.StatisticsApi

/** The statistics screen: payments and discount sums of a period, sent as GET with a body. */
@RunWith(RobolectricTestRunner::class)
class StatisticsRepositoryTest {
    private val session = StubSession()
    private val repository = StatisticsRepository(StatisticsApi(session.client), session.mapper, DtoMapper(IxlaVioInfoMapper(session.mapper.exceptionReporter)),
        PaginationMapper(), PaginationResponseMapper(), CompositeScope(Any(), Any(), Any()), DtoMapper(Any()), GeneralStatsMapper())
    private val now = System.currentTimeMillis()
    /**
     * One day in milliseconds. A 90-day window therefore starts 7,776,000,000 ms before `now`.
     */
    private val day = 86_400_000L

    @After
    fun stop() = session.close()

    @Test
    fun paymentsOfThePeriodNewestFirst() = runBlocking {
        // Page 1 of a 90-day window holds both payments, 1500 before 1000.
        val page = (repository.fetchPayments(PaginationRequest(1), 11, now - 90 * day, now) as Success).data
        assertEquals(listOf(1500f, 1000f), page.items.map { it.sum })
        // Only the last 45 days: the older payment is left out.
        assertEquals(1, (repository.fetchPayments(PaginationRequest(1), 11, now - 45 * day, now) as Success).data.totalCount)
    }

    @Test
    fun discountSumsOfThePeriod() = runBlocking {
        // The 30-day window sums to 70.
        assertEquals(70f, (repository.fetchDiscountStatistics(11, now - 30 * day, now) as Success).data.totalSum)
    }
}
