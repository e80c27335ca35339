/*
 * Calls onTopUp(500) on BalanceTopUpBankViewModel for an account built here. It then pumps the
 * main looper until the holder shows the expected event or state. start starts TestApp and logs in
 * before each test.
 */
package ru.telvotia.esys.android.balance.topUp.bank

import android.os.Looper
import app.account.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.model.MakePaymentResult
import ru.telvotia.esys.android.balance.topUp.BalanceTopUpState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp

/** Top-up by card from the screen's view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BalanceTopUpBankViewModelTest {
    /**
     * Polls done() for up to 10 s, running main-thread tasks and sleeping between checks. When
     * time runs out, what becomes the failure message.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun topUp(accountId: Long): UdfStateHolder<BalanceTopUpState> {
        // Only accountId differs between the tests: 11 gets a payment page, and 999 ends in an
        // error. Every other field is zero or empty.
        val account = Account(accountId, 0, 0.0, 0.0, 0, "Home", false, ArrayList(), 0.0, 0)
        val holder = UdfStateHolder(BalanceTopUpState(selectedAccount = account))
        BalanceTopUpBankViewModel(UdfViewModelData(holder, IdGenerator())).onTopUp(500)
        return holder
    }

    @Before
    fun start() {
        TestApp.start()
        TestApp.login()
    }

    @Test
    fun thePaymentPageGoesToTheScreenAndTheStateIsReset() {
        val holder = topUp(11)
        // An event of type -1 carries the MakePaymentResult, so the test waits for one and then
        // reads its data.
        waitFor("no payment page") { holder.events.replayCache.any { it.event.type == -1 } }
        val payment = holder.events.replayCache.first { it.event.type == -1 }.event.data as MakePaymentResult
        // The URL must end with the page path for this same paymentId.
        assertTrue(payment.paymentUrl.endsWith("/payments/gateways/page/${payment.paymentId}"))
        // After the page is sent, paymentState goes back to NotRequested.
        waitFor("state not reset") { holder.state.paymentState is UiState.NotRequested }
    }

    @Test
    fun anUnknownAccountEndsInAnError() {
        val holder = topUp(999)
        waitFor("no error") { holder.state.paymentState is UiState.Error }
        // An error must not also send the payment-page event.
        assertTrue(holder.events.replayCache.none { it.event.type == -1 })
    }
}
