/*
 * Checks `checkEvreZaDateUseCase` and `setLastEvreZaDateUseCase` for account 11, using payment
 * dates placed relative to the current time. `TestApp.found` sets the last-shown record the check
 * sees, so each assignment changes the outcome of the next `due` call. Writes are observed through
 * `TestApp.realmCalls`.
 */
package app.evreza

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.telvotia.esys.shared.evreZa.db.dto.LastEvreZaDbDto
import serializers.TestApp

/** The low-balance reminder: due in the last four days before the payment date, once a day. */
class EvreZaRuleTest {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 3600 * 1000L
    /**
     * Read once per test instance, so every date in a test is measured from the same instant.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun start() = TestApp.start()

    private fun due(paymentDate: Long) = runBlocking { EvreZaDelegates.checkEvreZaDateUseCase(paymentDate, 11L) }

    private fun shown(date: Long) = LastEvreZaDbDto().apply { accountId = 11L; this.date = date }

    @Test
    fun dueInTheLastFourDaysUnlessShownToday() {
        // No stored reminder yet.
        TestApp.found = null
        // Ten days ahead is outside the four-day window, so the check is false.
        assertFalse(due(now + 10 * day))
        assertTrue(due(now + 3 * day))
        // A reminder shown two days ago does not block today's.
        TestApp.found = shown(now - 2 * day)
        assertTrue(due(now + 3 * day))
        // A reminder shown at `now` falls on the same day, so the check is false.
        TestApp.found = shown(now)
        assertFalse(due(now + 3 * day))
    }

    @Test
    fun showingTheReminderStoresTheDayForTheAccount() {
        // Cleared first so that `single()` sees only the write made below.
        TestApp.realmCalls.clear()
        runBlocking { EvreZaDelegates.setLastEvreZaDateUseCase(now, 11L) }
        val stored = TestApp.realmCalls.filterIsInstance<LastEvreZaDbDto>().single()
        assertEquals(11L, stored.accountId)
        assertEquals(now, stored.date)
    }
}
