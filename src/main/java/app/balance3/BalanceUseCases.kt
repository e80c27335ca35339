/*
 * Process-wide holder that builds one repository from ProviderFactory and hands it to five
 * use-case singletons, each created on its first read. Reading any use case forces balanceRepo to
 * be built first, because every initializer passes it in.
 */
package app.balance3

import app.auth.di.ProviderFactory
import continuation.PaymentRepository as BalanceRepo
import app.balance.GetBalanceUseCase as CheckBankPaymentStatusUseCase
import app.balance.RefreshBalanceUseCase as CheckSbpPaymentStatusUseCase
import app.balance.ObserveBalanceUseCase as TopUpBalanceByBankUseCase
import app.balance.TopUpBalanceUseCase as TopUpBalanceByPromisedPaymentUseCase
import app.balance.WithdrawBalanceUseCase as TopUpBalanceBySbpUseCase
import kotlin.LazyThreadSafetyMode

object BalanceUseCases {

    /**
     * SYNCHRONIZED mode runs the factory at most once. If the produced object is not a
     * BalanceRepo, the cast throws ClassCastException on that read, and the next read retries the
     * initializer.
     */
    val balanceRepo: BalanceRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProviderFactory(9)() as BalanceRepo }

    /**
     * PUBLICATION mode lets concurrent first readers each build an instance, but only the first
     * one stored is returned from then on; all of them wrap the same balanceRepo.
     */
    val topUpBalanceByBankUseCase: TopUpBalanceByBankUseCase by lazy(LazyThreadSafetyMode.PUBLICATION) {
        TopUpBalanceByBankUseCase(balanceRepo)
    }

    val topUpBalanceBySbpUseCase: TopUpBalanceBySbpUseCase by lazy(LazyThreadSafetyMode.PUBLICATION) {
        TopUpBalanceBySbpUseCase(balanceRepo)
    }

    val topUpBalanceByPromisedPayment: TopUpBalanceByPromisedPaymentUseCase by lazy(LazyThreadSafetyMode.PUBLICATION) {
        TopUpBalanceByPromisedPaymentUseCase(balanceRepo)
    }

    val checkSbpPaymentStatusUseCase: CheckSbpPaymentStatusUseCase by lazy(LazyThreadSafetyMode.PUBLICATION) {
        CheckSbpPaymentStatusUseCase(balanceRepo)
    }

    val checkBankPaymentStatusUseCase: CheckBankPaymentStatusUseCase by lazy(LazyThreadSafetyMode.PUBLICATION) {
        CheckBankPaymentStatusUseCase(balanceRepo)
    }
}
