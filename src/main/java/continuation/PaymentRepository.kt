/*
 * Wraps five authenticated payment endpoints on the client's network client and turns each reply
 * into a Result. Each method builds a NetworkRequest2 with its values as query parameters, awaits
 * the typed post call, then either maps the SuccessResult data with one of the injected mappers or
 * maps every server error through the shared error mapper. Any throw during that mapping is
 * reported, printed and replaced by a single generic Failure. The methods share no mutable state
 * and need no call order.
 */
package continuation

import app.chat.ChatHistoryClient
import app.mapper2.ResultMapper
import bank.PaymentMapper
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import network.api.ErrorResult
import network.api.NetworkQuery
import network.api.NetworkRequest2
import network.api.post
import app.mapper2.errorMapper
import app.mapper2.errorReporter
import app.mapper2.strings
import network.api.SuccessResult
import api.ApiEndpoints
import payment.api.BalanceTopUpByBankApiResponse
import payment.api.BalanceTopUpBySbpApiResponse
import payment.api.BankPaymentStatusApiResponse
import payment.api.SbpPaymentStatusApiResponse
import payment.model.CheckStatusResult
import payment.model.MakePaymentResult
import payment.model.QrPaymentResult
import payment.model.QrStatusResult
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException
import sbp.QrPaymentMapper

/**
 * Two PaymentMapper and two QrPaymentMapper instances are injected separately because each method
 * uses a specific one: paymentMapper for makePayment, gatewayStatusMapper for checkStatus,
 * qrMapper for createQrPayment and statusMapper for checkQrStatus.
 */
class PaymentRepository(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    private val paymentMapper: PaymentMapper,
    private val qrMapper: QrPaymentMapper,
    private val statusMapper: QrPaymentMapper,
    private val gatewayStatusMapper: PaymentMapper
) {
    /**
     * Sends the payment id as a query string, not a body; for example, 42 becomes payment_id=42.
     */
    suspend fun checkStatus(paymentId: Long): Result<CheckStatusResult> {
        val result = api.networkClient.post<BankPaymentStatusApiResponse>(
            request = NetworkRequest2(
                url = "payments/gateways/check_status",
                httpMethod = ApiEndpoints.POST,
                auth = true,
                query = listOf(
                    NetworkQuery("payment_id", paymentId.toString())
                ),
            )
        )
        // Only the branch on the result sits inside try, so a throw from the post call above
        // reaches the caller unchanged, while a throw from a mapper or the cast below becomes the
        // generic Failure.
        return try {
            if (result is SuccessResult) {
                Success(gatewayStatusMapper.map(result.data))
            } else {
                // Any result that is not a SuccessResult is assumed to be an ErrorResult; another
                // subtype would fail this cast and end in the catch branch.
                val errors = (result as ErrorResult).errors
                // Keeps every server error, in order, each converted by the shared error mapper;
                // an empty error list gives a Failure with an empty list.
                Failure(errors.map { ktorResponseMapper.errorMapper.mapDto(it) })
            }
        } catch (ex: Throwable) {
            // The exception is wrapped before it is reported, then a localized message from the
            // string provider replaces the details, with null as the second value.
            ktorResponseMapper.errorReporter.captureException(ResponseMapperException(ex))
            ex.printStackTrace()
            Failure(ktorResponseMapper.strings.getString(5), null)
        }
    }

    /**
     * Follows the same steps as checkStatus but calls the QR status endpoint and maps the reply
     * with statusMapper.
     */
    suspend fun checkQrStatus(paymentId: Long): Result<QrStatusResult> {
        val result = api.networkClient.post<SbpPaymentStatusApiResponse>(
            request = NetworkRequest2(
                url = "payments/gateways/qr/check_status",
                httpMethod = ApiEndpoints.POST,
                auth = true,
                query = listOf(
                    NetworkQuery("payment_id", paymentId.toString())
                ),
            )
        )
        return try {
            if (result is SuccessResult) {
                Success(statusMapper.map(result.data))
            } else {
                val errors = (result as ErrorResult).errors
                Failure(errors.map { ktorResponseMapper.errorMapper.mapDto(it) })
            }
        } catch (ex: Throwable) {
            ktorResponseMapper.errorReporter.captureException(ResponseMapperException(ex))
            ex.printStackTrace()
            Failure(ktorResponseMapper.strings.getString(5), null)
        }
    }

    /**
     * Both ids go out as decimal text, so account 7 and amount 500 become account_id=7 and
     * amount=500.
     */
    suspend fun makePayment(
        accountId: Long,
        amount: Int
    ): Result<MakePaymentResult> {
        val result = api.networkClient.post<BalanceTopUpByBankApiResponse>(
            request = NetworkRequest2(
                url = "payments/gateways/make_payment",
                httpMethod = ApiEndpoints.POST,
                auth = true,
                query = listOf(
                    NetworkQuery("account_id", accountId.toString()),
                    NetworkQuery("amount", amount.toString())
                ),
            )
        )
        return try {
            if (result is SuccessResult) {
                Success(paymentMapper.map(result.data))
            } else {
                val errors = (result as ErrorResult).errors
                Failure(errors.map { ktorResponseMapper.errorMapper.mapDto(it) })
            }
        } catch (ex: Throwable) {
            ktorResponseMapper.errorReporter.captureException(ResponseMapperException(ex))
            ex.printStackTrace()
            Failure(ktorResponseMapper.strings.getString(5), null)
        }
    }

    /**
     * Uses PUT through the same post helper and ignores the String body; a success yields only
     * Unit. The account id is sent under connection_id, and Double.toString formats the amount, so
     * 150.0 is sent as "150.0" and 1.0E7 in exponent form.
     */
    suspend fun makeCredit(
        accountId: Long,
        amount: Double
    ): Result<Unit> {
        val result = api.networkClient.post<String>(
            request = NetworkRequest2(
                url = "payments/make_credit",
                httpMethod = ApiEndpoints.PUT,
                auth = true,
                query = listOf(
                    NetworkQuery("connection_id", accountId.toString()),
                    NetworkQuery("amount", amount.toString())
                ),
            )
        )
        return try {
            if (result is SuccessResult) {
                Success(Unit)
            } else {
                val errors = (result as ErrorResult).errors
                Failure(errors.map { ktorResponseMapper.errorMapper.mapDto(it) })
            }
        } catch (ex: Throwable) {
            ktorResponseMapper.errorReporter.captureException(ResponseMapperException(ex))
            ex.printStackTrace()
            Failure(ktorResponseMapper.strings.getString(5), null)
        }
    }

    /**
     * Same request shape as makePayment, sent to the QR endpoint; the reply is mapped by qrMapper.
     */
    suspend fun createQrPayment(
        accountId: Long,
        amount: Int
    ): Result<QrPaymentResult> {
        val result = api.networkClient.post<BalanceTopUpBySbpApiResponse>(
            request = NetworkRequest2(
                url = "payments/gateways/qr",
                httpMethod = ApiEndpoints.POST,
                auth = true,
                query = listOf(
                    NetworkQuery("account_id", accountId.toString()),
                    NetworkQuery("amount", amount.toString())
                ),
            )
        )
        return try {
            if (result is SuccessResult) {
                Success(qrMapper.map(result.data))
            } else {
                val errors = (result as ErrorResult).errors
                Failure(errors.map { ktorResponseMapper.errorMapper.mapDto(it) })
            }
        } catch (ex: Throwable) {
            ktorResponseMapper.errorReporter.captureException(ResponseMapperException(ex))
            ex.printStackTrace()
            Failure(ktorResponseMapper.strings.getString(5), null)
        }
    }
}
