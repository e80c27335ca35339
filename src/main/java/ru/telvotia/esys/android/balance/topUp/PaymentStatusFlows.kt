package ru.telvotia.esys.android.balance.topUp

import app.balance.GetBalanceUseCase as CheckBankPaymentStatusUseCase
import app.balance.RefreshBalanceUseCase as CheckSbpPaymentStatusUseCase
import data.flow.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.model.CheckStatusResult
import payment.model.QrStatusResult

/** Pause between two status checks of the waiting screens. */
private const val STATUS_CHECK_PERIOD = 3000L

/** Checks the bank payment's status now and again every period, while collected. */
@Suppress("UNCHECKED_CAST")
fun CheckBankPaymentStatusUseCase.flow(paymentId: Long): Flow<Result<CheckStatusResult>> = flow {
    while (true) {
        emit(invoke(paymentId).execute() as Result<CheckStatusResult>)
        delay(STATUS_CHECK_PERIOD)
    }
}

/** Checks the SBP payment's status now and again every period, while collected. */
@Suppress("UNCHECKED_CAST")
fun CheckSbpPaymentStatusUseCase.checkSbpPaymentStatus(paymentId: Long): Flow<Result<QrStatusResult>> = flow {
    while (true) {
        emit(invoke(paymentId).execute() as Result<QrStatusResult>)
        delay(STATUS_CHECK_PERIOD)
    }
}
