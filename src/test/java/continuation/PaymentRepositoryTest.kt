/*
 * Runs PaymentRepository against a StubSession for a card payment, an SBP QR payment and a
 * promised payment. Each create call returns a paymentId that the matching status call takes, and
 * a new payment reads as PENDING. Account 999 is unknown to the server and yields a Failure with
 * code account_not_found.
 */
package continuation

import bank.PaymentMapper
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.PaymentStatus
import repository.StubSession
import sbp.QrPaymentMapper

/** Top-up by card, by SBP and the promised payment against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentRepositoryTest {
    private val session = StubSession()
    /**
     * The mappers are passed in constructor order, with PaymentMapper and QrPaymentMapper each
     * supplied twice.
     */
    private val repository = PaymentRepository(session.api, session.mapper, PaymentMapper(), QrPaymentMapper(), QrPaymentMapper(), PaymentMapper())

    @After
    fun stop() = session.close()

    @Test
    fun cardPaymentGivesAPageAndIsPendingUntilPaid() = runBlocking {
        val payment = (repository.makePayment(11, 500) as Success).data
        // The card payment URL ends with the gateway page path followed by this payment's own id.
        assertTrue(payment.paymentUrl.endsWith("/payments/gateways/page/${payment.paymentId}"))
        assertEquals(PaymentStatus.PENDING, (repository.checkStatus(payment.paymentId) as Success).data.status)
    }

    @Test
    fun sbpPaymentGivesAQrAndItsStatus() = runBlocking {
        val qr = (repository.createQrPayment(12, 300) as Success).data
        assertEquals(PaymentStatus.PENDING, (repository.checkQrStatus(qr.paymentId) as Success).data.status)
    }

    @Test
    fun promisedPaymentIsMadeAndAnUnknownAccountFails() = runBlocking {
        // makeCredit takes its amount as a Double, 100.0, and only Success is checked.
        assertTrue(repository.makeCredit(11, 100.0) is Success)
        val failure = repository.makePayment(999, 500) as Failure
        assertEquals("account_not_found", failure.errors.single().code)
    }
}
