/*
 * UI tests of the home screen, driven by touch through LoggedInWalk on a 411x891 dp Robolectric
 * screen. Each test opens MainActivity logged in, waits for texts, clicks by text and checks both
 * the screen and the stub backend's records. Tests that change an account's balance on the stub
 * restore it in finally, and close runs after every test.
 */
package ru.telvotia.esys.android.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.stubs.num
import serializers.UiWalk

/** Home: from MainActivity logged in, by touch, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeJobsTest {
    /**
     * An empty rule: the activity is launched by the walk, not by the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = UiWalk(compose)
    private val user = LoggedInWalk(walk)
    /**
     * Read through a getter, so it is always the current stub's backend.
     */
    private val backend get() = user.backend
    private fun account(id: Long) = user.account(id)
    private fun home() = user.home()

    @After
    fun close() = user.close()

    /** Picks [id] in the accounts screen that the account selector ([from], the account shown) opens. */
    private fun switchTo(from: Long, id: Long) {
        walk.click("$from", exact = true)
        walk.waitFor("petrov-dacha")
        walk.click("$id", exact = true)
        walk.waitFor("Balance:")
    }

    @Test
    fun homeShowsTheAccountItsBalanceConnectionsAndRecommendedPayment() {
        home()
        val home = account(11)
        // The balance is shown with two decimals and the rouble sign.
        walk.waitFor("%.2f ₽".format(home.num("balance")))
        assertTrue(walk.shows("11"))
        assertTrue(walk.shows("Connections") && walk.shows("All in 500") && walk.shows("Lesnaya 12"))
        // the balance is under the cost: the payment that covers a month, rounded up to 50
        assertTrue(home.num("balance")!! < home.num("full_cost")!!)
        // ceil(full_cost / 50) * 50 as a Double string. For example, 620 gives 12.4, which rounds
        // up to 13 and prints as "650.0".
        walk.waitFor((Math.ceil(home.num("full_cost")!! / 50) * 50).toString())
    }

    @Test
    fun homeShowsASmallDebtWithItsMinusAndABalanceRoundedToTheWholeRouble() {
        val home = account(11)
        val balance = home.num("balance")
        // Set before home() so the first load shows it, as "-0.50 ₽".
        home["balance"] = -0.5
        try {
            home()
            walk.waitFor("-0.50 ₽")
            // After a pull to refresh, 1.995 is expected as "2.00 ₽".
            home["balance"] = 1.995
            user.refreshHome()
            walk.waitFor("2.00 ₽")
        } finally {
            // Restores the stub's balance even when an assertion failed.
            home["balance"] = balance
        }
    }

    @Test
    fun homeShowsABannerServicesAndStoriesAndAnOpenedStoryIsViewed() {
        home()
        walk.waitFor("More") // the banner's button
        assertTrue(walk.shows("Guard in your phone") && walk.shows("Intercom in your phone"))
        walk.waitFor("What is new")
        val me = backend.subscribers.first { s -> s.accounts.any { it["id"] == 11L } }
        // Removed so that story 61 counts as unviewed before the click.
        me.viewedStories.remove(61L)
        walk.click("What is new")
        walk.waitFor("Slide 1 of What is new")
        // The view reaches the stub asynchronously, so it is polled.
        user.until { 61L in me.viewedStories }
    }

    @Test
    fun switchesToTheCountryHouseFromTheAccountsScreenAfterSeeingItsConnections() {
        home()
        walk.click("11", exact = true)
        walk.waitFor("Select account")
        walk.waitFor("%.2f ₽".format(account(12).num("balance")))
        assertTrue(walk.shows("petrov-home"))
        // Tapping a connection name opens a sheet with account 12's connections.
        walk.click("petrov-dacha") // the connections sheet of account 12
        walk.waitFor("Home 100")
        assertTrue(walk.shows("Sadovaya 3"))
        // Back closes the sheet and returns to the accounts list.
        user.back()
        walk.click("12", exact = true)
        walk.waitFor("Balance:")
        walk.waitFor("%.2f ₽".format(account(12).num("balance")))
        // Home now shows account 12's connection, not account 11's tariff.
        assertTrue(walk.shows("Home 100") && !walk.shows("All in 500"))
        switchTo(12, 11)
        walk.waitFor("All in 500")
    }

    @Test
    fun remindsOfALowBalanceOnceAndNotAgainAfterItWasDismissed() {
        val dacha = account(12)
        val balance = dacha.num("balance")
        // A balance of 30.0 is below account 12's cost, which brings up the near-blocking
        // reminder.
        dacha["balance"] = 30.0 // under its cost: it runs out within days
        try {
            home()
            switchTo(11, 12)
            walk.waitFor("Balance is near blocking")
            walk.click("Ask later")
            assertFalse(walk.shows("Balance is near blocking"))
            switchTo(12, 11)
            switchTo(11, 12)
            // Gives the reminder 1.5 s to come back if it were going to.
            walk.idle(1500)
            assertFalse(walk.shows("Balance is near blocking"))
            assertTrue(walk.shows("30.00 ₽"))
        } finally {
            dacha["balance"] = balance
            // Switches back to account 11 when the test ended on account 12's home.
            if (walk.shows("Balance:") && walk.shows("Home 100")) switchTo(12, 11)
        }
    }
}
