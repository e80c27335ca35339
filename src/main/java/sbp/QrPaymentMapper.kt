/*
 * Turns the QR payment gateway's two answers into app models.
 */
package sbp

import payment.PaymentStatus
import payment.api.BalanceTopUpBySbpApiResponse
import payment.api.SbpPaymentStatusApiResponse
import payment.model.QrPaymentResult
import payment.model.QrStatusResult

/** Maps the SBP (QR) gateway's answers. */
class QrPaymentMapper {
    /**
     * Copies the payment id, QR id, QR URL and payment URL, in that order.
     */
    fun map(dto: BalanceTopUpBySbpApiResponse) = QrPaymentResult(dto.paymentId, dto.qrId, dto.qrUrl, dto.paymentUrl)

    /**
     * The raw status goes through PaymentStatus.of before it is wrapped.
     */
    fun map(dto: SbpPaymentStatusApiResponse) = QrStatusResult(PaymentStatus.of(dto.status))
}
