/*
 * Two overloads, chosen by argument type, copy the gateway's responses into domain results.
 */
package bank

import payment.PaymentStatus
import payment.api.BalanceTopUpByBankApiResponse
import payment.api.BankPaymentStatusApiResponse
import payment.model.CheckStatusResult
import payment.model.MakePaymentResult

/** Maps the bank-card gateway's answers. */
class PaymentMapper {
    fun map(dto: BalanceTopUpByBankApiResponse) = MakePaymentResult(dto.paymentId, dto.orderId, dto.paymentUrl)

    /**
     * The raw status goes through PaymentStatus.of rather than being copied as is.
     */
    fun map(dto: BankPaymentStatusApiResponse) = CheckStatusResult(dto.paymentId, PaymentStatus.of(dto.status))
}
