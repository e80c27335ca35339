/*
 * Loads every office through `OfficeLoader` over the `StubSession` api and mapper, then checks the
 * address order and the week of the second office.
 */
package app.office

import app.holder2.MultiTypeHolder
import data.flow.Success
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.StubSession
import java.time.DayOfWeek

/** The offices map: every office with its week and contacts. */
@RunWith(RobolectricTestRunner::class)
class OfficeLoaderTest {
    private val session = StubSession()

    @After
    fun stop() = session.close()

    @Test
    fun officesWithTheirWeek() = runBlocking {
        val offices = (OfficeLoader(MultiTypeHolder(Any(), Any()), session.api, session.mapper).loadOffices() as Success).data
        assertEquals(listOf("Lesnaya 1", "Tverskaya 20"), offices.map { it.address })
        // The business days are keyed by `DayOfWeek`, and all seven days are present.
        assertEquals(7, offices[1].businessDays.size)
        // Sunday is present in the week even though it is a day off.
        assertEquals(true, (offices[1].businessDays[DayOfWeek.SUNDAY] as app.office2.BusinessDay).isDayOff)
    }
}
