package app.account

import app.model.connection.Connection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId

/** The payment the balance screen recommends, derived from the account's connections. */
class AccountTest {
    private val zone = ZoneId.systemDefault()
    private fun millis(date: LocalDate) = date.atStartOfDay(zone).toInstant().toEpochMilli()

    private fun connection(paymentDate: Long?, dailyCost: Double) = Connection(
        1, 1, 1, 1, "login", 1, 1, 0, true, false, null, arrayListOf<Any>(), null, 0.0, dailyCost, paymentDate, 0.0
    )

    private fun account(balance: Double, fullCost: Double, vararg connections: Connection) =
        Account(1, 1, balance, 0.0, 0, "name", false, arrayListOf(*connections), fullCost, 0x200)

    @Test(timeout = 5_000)
    fun nothingIsRecommendedWhileTheBalanceCoversTheCost() {
        assertNull(account(300.0, 300.0, connection(millis(LocalDate.now()), 10.0)).recommendedPayment)
        assertNull(account(100.0, 300.0, connection(null, 10.0)).recommendedPayment)
        // a connection that costs nothing a day never uses the balance up
        assertNull(account(100.0, 300.0, connection(millis(LocalDate.now()), 0.0)).recommendedPayment)
    }

    @Test
    fun aNegativeBalanceAsksForTheShortfallNowRoundedUpToFifty() {
        val before = System.currentTimeMillis()
        val payment = account(-20.0, 310.0, connection(millis(LocalDate.now()), 10.0)).recommendedPayment!!
        assertEquals(350.0, payment.payment, 0.0)
        assertTrue(payment.date >= before)
    }

    @Test
    fun theDateIsTheDayTheBalanceRunsOut() {
        val start = LocalDate.of(2024, 3, 30)
        val payment = account(100.0, 180.0, connection(millis(start), 40.0)).recommendedPayment!!
        // 100 - 40 - 40 - 40 runs out on the third day; the amount is the whole cost rounded up to 50.
        assertEquals(millis(start.plusDays(2)), payment.date)
        assertEquals(200.0, payment.payment, 0.0)
    }
}
