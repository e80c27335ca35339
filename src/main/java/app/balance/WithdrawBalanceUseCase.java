package app.balance;

import continuation.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawBalanceUseCase {
    public final PaymentRepository balanceRepo;

    public WithdrawBalanceUseCase(PaymentRepository paymentRepository) {
        // A null repository is rejected before assignment, with the name balanceRepo.
        Intrinsics.checkNotNullParameter(paymentRepository, "balanceRepo");
        this.balanceRepo = paymentRepository;
    }
}
