/*
 * Result holders of the payment calls; both status results hold a nullable PaymentStatus, which is
 * what PaymentStatus.of gives for an unknown name.
 */
package payment.model

import payment.PaymentStatus

data class MakePaymentResult(val paymentId: Long, val orderId: String, val paymentUrl: String)

data class QrPaymentResult(val paymentId: Long, val qrId: String, val qrUrl: String, val paymentUrl: String)

data class CheckStatusResult(val paymentId: Long, val status: PaymentStatus?)

data class QrStatusResult(val status: PaymentStatus?)
