/*
 * Walks the statistics and statements screens by touch as a user logged in through LoggedInWalk.
 * UiWalk waits for texts and clicks them, and the tests read or change the statements list on the
 * backend. The list test removes the rows it adds in a finally block, so other tests never see
 * them. The creation tests compare the list's size and its last entry before and after Send.
 */
package ru.telvotia.esys.android.statement

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.time.Instant
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.date.picker.period.PeriodType
import ru.telvotia.esys.android.home.LoggedInWalk
import ru.telvotia.esys.stubs.DAY
import serializers.UiWalk

/** Statistics and statements: logged in, by touch, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StatementJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = UiWalk(compose)
    private val user = LoggedInWalk(walk)

    @After
    fun close() = user.close()

    /**
     * Waits until the text is shown before clicking it; used where each tap's target appears only
     * after the previous tap.
     */
    private fun tap(text: String) {
        walk.waitFor(text)
        walk.click(text)
    }

    @Test
    fun statisticsShowGeneralFiguresDiscountsAndPaymentsForThePeriodPicked() {
        user.home()
        walk.click("Statistics")
        walk.waitFor("Traffic used")
        assertTrue(walk.shows("Talking time") && walk.shows("Door opened"))
        // The stand-in counts 2.5 GB a day, sent in bytes, from the UTC date of the month's start the app sends until now.
        val from = Instant.ofEpochMilli(PeriodType.ThisMonth.tryGetPeriod().startDate).atZone(ZoneOffset.UTC).toLocalDate()
        // Whole days since that date's UTC midnight, by integer division. For example, 3.4 days
        // gives 3, so the expected figure is "7.5" in GB.
        val days = (System.currentTimeMillis() - from.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()) / DAY
        // The screen dump holds one node text per line in single quotes, so titles are looked up
        // with their quotes.
        val lines = walk.screen().lines().map { it.trim() }
        val traffic = lines.indexOf("'Traffic used'")
        // The figure and its unit follow the title; no whole day yet (on the 1st) is 0 bytes, shown in B.
        assertEquals(listOf("'%.1f'".format(days * 2.5), if (days > 0) "'GB'" else "'B'"), lines.subList(traffic + 1, traffic + 3))
        walk.waitFor("All services") // the discount stats of this month
        walk.waitFor("Internet access")
        walk.click("Payments")
        walk.waitFor("Payments list is empty")
        // The current period's label opens the period picker, where Today is then chosen.
        walk.click("This month")
        walk.waitFor("Statistics period")
        walk.click("Today")
        walk.click("Confirm")
        walk.waitFor("Statistics for:")
        assertTrue(walk.shows("Today"))
        walk.click("Discounts")
        walk.waitFor("Discounts list is empty")
    }

    @Test
    fun statementsListLoadsTheNextPageAsItScrolls() {
        val backend = user.backend
        val first = backend.statements.first { it["type"] == "recalculation" }
        // 25 newer ones: the seeded custom statement comes on the second page of 20
        val added = (1..25).map { LinkedHashMap(first).apply { this["id"] = backend.nextId() } }
        backend.statements += added
        try {
            user.open("esys-mobile://statements")
            walk.waitFor("Request recalculation")
            assertFalse(walk.shows("Request custom"))
            // Swipes up and checks again for up to 30 s. The seeded custom statement shows only
            // once the second page has loaded.
            user.until(30_000) { user.swipeUp(); walk.shows("Request custom") }
        } finally {
            // Runs even when the test fails, so the backend keeps its original statements for
            // other tests.
            backend.statements -= added.toSet()
        }
    }

    @Test
    fun statementDetailsOpenFromTheList() {
        user.open("esys-mobile://statements")
        tap("Request custom")
        walk.waitFor("Please move the cable socket")
        assertTrue(walk.shows("Request status") && walk.shows("Opened") && walk.shows("petrov-home"))
    }

    @Test
    fun createsACustomStatementOnceItsTextIsGiven() {
        // The size before, to prove the empty-text Send adds nothing and the full one adds exactly
        // one.
        val statements = user.backend.statements.size
        user.open("esys-mobile://statement_new")
        walk.waitFor("New request")
        // Each entry is waited for, then tapped in order: the connection, then the type picker and
        // the flow picker, each closed with Confirm.
        listOf("Connection and address", "petrov-home", "Request type", "Request custom", "Confirm", "Type of flow", "Request support", "Confirm").forEach(::tap)
        tap("Send") // no text yet: nothing is sent
        // Gives a send half a second to reach the backend before the size is compared.
        walk.idle(500)
        assertEquals(statements, user.backend.statements.size)
        tap("Add comment")
        walk.type("The cable socket is loose again")
        // Leaves the comment editor; the typed text must then show on the form.
        user.clickTopRight()
        walk.waitFor("The cable socket is loose again")
        tap("Send")
        walk.waitFor("Statement created")
        val created = user.backend.statements.last()
        assertEquals("custom" to "support", created["type"] to created["direction"])
        assertEquals("The cable socket is loose again", created["statement"])
        assertEquals(statements + 1, user.backend.statements.size)
    }

    @Test
    fun createsARecalculationForAServiceAndPeriod() {
        user.open("esys-mobile://statement_new")
        walk.waitFor("New request")
        listOf("Connection and address", "petrov-home", "Request type", "Request recalculation", "Confirm",
            "Recalculation type", "Internet", "Confirm", "Date of recalculation").forEach(::tap)
        val month = java.time.YearMonth.now().minusYears(1) // the calendar starts a year back
        walk.waitFor(month.format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy")))
        assertTrue(walk.shows("Period start") && walk.shows("Period end"))
        // exact = true keeps "1" from matching "10" or other days. The first tap sets the period
        // start, the second the end.
        walk.click("1", exact = true)
        walk.click("10", exact = true)
        // The chosen end, day 10 of that month, shows in dd MMMM yyyy form under the default
        // locale.
        walk.waitFor(month.atDay(10).format(java.time.format.DateTimeFormatter.ofPattern("dd MMMM yyyy")))
        tap("Confirm")
        tap("Add comment")
        walk.type("No internet for nine days")
        user.clickTopRight()
        tap("Send")
        walk.waitFor("Statement created")
        val created = user.backend.statements.last()
        assertEquals(listOf("recalculation", "No internet for nine days"), listOf(created["type"], created["statement"]))
    }
}
