/*
 * Runs top-ups through BalanceUseCases against TestApp's stub server after logging in. A bank
 * payment reads PENDING until its payment URL is requested, and then reads PAID. The SBP payment
 * must read PAID once its URL is requested, and a promised payment must succeed.
 */
package app.balance3

import data.flow.Success
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import payment.PaymentStatus
import payment.model.CheckStatusResult
import payment.model.MakePaymentResult
import payment.model.QrPaymentResult
import payment.model.QrStatusResult
import serializers.TestApp

/** Payments through BalanceUseCases, against the stand-in server. */
class BalanceUseCasesTest {
    @Before
    fun start() {
        TestApp.start()
        TestApp.login()
    }

    /**
     * Opens the payment URL with a plain HTTP request that does not follow redirects; callers
     * ignore the returned status code.
     */
    private fun pay(url: String) = (URL(url).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }.responseCode

    @Test
    fun aBankPaymentIsPaidOnceItsPageIsOpened() = runBlocking {
        val payment = (BalanceUseCases.topUpBalanceByBankUseCase(11L, 100).execute() as Success).data as MakePaymentResult
        assertEquals(PaymentStatus.PENDING, ((BalanceUseCases.checkBankPaymentStatusUseCase(payment.paymentId).execute() as Success).data as CheckStatusResult).status)
        // Requesting the payment URL is what the stub counts as paying.
        pay(payment.paymentUrl)
        assertEquals(PaymentStatus.PAID, ((BalanceUseCases.checkBankPaymentStatusUseCase(payment.paymentId).execute() as Success).data as CheckStatusResult).status)
    }

    @Test
    fun anSbpPaymentAndAPromisedPayment() = runBlocking {
        val payment = (BalanceUseCases.topUpBalanceBySbpUseCase(11L, 100).execute() as Success).data as QrPaymentResult
        pay(payment.paymentUrl)
        assertEquals(PaymentStatus.PAID, ((BalanceUseCases.checkSbpPaymentStatusUseCase(payment.paymentId).execute() as Success).data as QrStatusResult).status)
        assertTrue(BalanceUseCases.topUpBalanceByPromisedPayment(1001L, 50.0).execute() is Success)
    }
}
