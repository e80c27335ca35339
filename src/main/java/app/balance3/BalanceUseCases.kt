package app.balance3

import ru.telvotia.esys.shared.balance.domain.repo.BalanceRepo
import ru.telvotia.esys.shared.balance.domain.uc.CheckBankPaymentStatusUseCase
import ru.telvotia.esys.shared.balance.domain.uc.CheckSbpPaymentStatusUseCase
import ru.telvotia.esys.shared.balance.domain.uc.TopUpBalanceByBankUseCase
import ru.telvotia.esys.shared.balance.domain.uc.TopUpBalanceByPromisedPaymentUseCase
import ru.telvotia.esys.shared.balance.domain.uc.TopUpBalanceBySbpUseCase
import kotlin.LazyThreadSafetyMode

object BalanceUseCases {

    /**
     * SYNCHRONIZED so every use case shares a single repository instance, even under concurrent
     * first access.
     */
    val balanceRepo: BalanceRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { provideBalanceRepository() }

    /**
     * PUBLICATION may run this initializer more than once under contention, keeping only the first
     * result, so construction must tolerate repeats.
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
