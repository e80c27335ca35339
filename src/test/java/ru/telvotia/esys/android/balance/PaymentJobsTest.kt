/*
 * Runs payment flows by touch in a logged-in app through LoggedInWalk. It edits and reads account
 * 11's records in the backend to set up each case and check the outcome. Amounts on screen are
 * matched through money(). user.close runs after each test, and the promised-payment test restores
 * the fields it changed in a finally block.
 */
package ru.telvotia.esys.android.balance

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.home.LoggedInWalk
import ru.telvotia.esys.stubs.num
import ru.telvotia.esys.stubs.objs
import serializers.UiWalk

/** Payments: from home logged in, by touch, against the stand-in doing the bank's part. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaymentJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = UiWalk(compose)
    /**
     * Wraps the same UiWalk, so walk and user act on one screen.
     */
    private val user = LoggedInWalk(walk)

    @After
    fun close() = user.close()

    /**
     * Formats with two decimals in the default locale, so -75.0 becomes "-75.00 ₽".
     */
    private fun money(value: Double?) = "%.2f ₽".format(value)

    @Test
    fun promisedPaymentFromHomeCreditsTheBlockedConnection() {
        val home = user.account(11)
        val connection = home.objs("connections").first()
        val balance = home.num("balance")!!
        // The balance is set before home opens, so the screen loads the negative balance and
        // offers the promised payment.
        home["balance"] = -100.0 // below zero: the connection is blocked
        try {
            user.home()
            walk.waitFor("Make promised payment")
            walk.click("Make promised payment")
            walk.waitFor("Do you really want to take promised payment")
            walk.click("Confirm")
            // The expected credit is a quarter of full_cost. For example, a full_cost of 400 gives
            // 100, and the screen then shows money(-100 + 100) = "0.00 ₽".
            val credit = connection.num("full_cost")!! * 0.25
            user.until { connection.num("credit") == credit }
            walk.waitFor("Promised payment: ")
            walk.waitFor(money(-100.0 + credit))
            assertEquals(credit, home.num("credit")!!, 0.001)
        } finally {
            // Puts back the balance and clears both credits, so later tests read account 11
            // unchanged.
            home["balance"] = balance; home["credit"] = 0.0; connection["credit"] = 0.0
        }
    }

    @Test
    fun topUpByCardPaysOnTheBankPageAndShowsTheNewBalance() {
        user.home()
        val home = user.account(11)
        val balance = home.num("balance")!!
        walk.click("Top up")
        walk.click("By credit card")
        walk.waitFor("Replenishment amount")
        walk.waitFor("Recommended payment")
        // Six backspaces clear the prefilled amount. Tapping Top up with an empty field must add
        // no payment to the gateway, as the next check shows.
        repeat(6) { user.backspace() } // an empty amount tops up nothing
        val payments = user.backend.gateway.size
        walk.click("Top up")
        assertEquals(payments, user.backend.gateway.size)
        // The digits are typed on the screen's own keys, exact so that "0" does not match other
        // text.
        listOf("5", "0", "0").forEach { walk.click(it, exact = true) }
        walk.waitFor("500")
        walk.click("Top up")
        user.until { user.backend.gateway.size == payments + 1 }
        val page = user.webView()
        user.until { shadowOf(page).lastLoadedUrl != null }
        val url = shadowOf(page).lastLoadedUrl
        // The page must come from TestApp.stub's local port and name a payment in the gateway.
        assertTrue(url, url.startsWith("http://127.0.0.1:${serializers.TestApp.stub.port}/api/v1/payments/gateways/page/"))
        // openPage loads the payment page and returns the redirect. follow then hands that
        // redirect to the WebView, and the app handles it.
        val redirect = user.openPage(url)
        assertEquals("esys-mobile://payment_success", redirect)
        assertTrue(user.follow(page, redirect))
        walk.waitFor("Payment success")
        // The backend balance changes before the screen is refreshed. The on-screen check follows
        // after Close and refreshHome.
        assertEquals(balance + 500, home.num("balance")!!, 0.001)
        walk.click("Close")
        user.refreshHome()
        walk.waitFor(money(balance + 500))
    }

    @Test
    fun topUpBySbpLeavesForTheBankAppAndShowsTheNewBalance() {
        user.home()
        val home = user.account(11)
        val balance = home.num("balance")!!
        walk.click("Top up")
        walk.click("Fast payment system")
        walk.waitFor("Recommended payment")
        walk.click("Top up")
        val page = user.webView()
        user.until { shadowOf(page).lastLoadedUrl != null }
        val url = shadowOf(page).lastLoadedUrl
        val bankApp = "https://qr.nspk.ru/AS10003?type=02&bank=100000000111"
        // follow returns true here, and the app starts an outside activity with this link as its
        // data instead of loading it.
        assertTrue(user.follow(page, bankApp))
        assertEquals(bankApp, shadowOf(walk.app).nextStartedActivity.dataString)
        // Opening the page settles the payment the way the bank app would, and the check below
        // confirms the status is PAID.
        user.openPage(url) // paid in the bank's app
        check(user.backend.gateway.values.last()["status"] == "PAID") { user.backend.gateway.values.last().toString() }
        // the waiting screen asks the stand-in every three seconds
        user.until { compose.mainClock.advanceTimeBy(1_000); walk.shows("Payment success") }
        walk.click("Close")
        user.refreshHome()
        // The expected amount is read back from the backend, because this flow pays the
        // recommended amount rather than a fixed sum.
        walk.waitFor(money(home.num("balance")))
        assertTrue(home.num("balance")!! > balance)
    }
}
