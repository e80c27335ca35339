package app.balance;

import continuation.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshBalanceUseCase {
    public final PaymentRepository balanceRepo;

    public RefreshBalanceUseCase(PaymentRepository paymentRepository) {
        // Fails fast on a null repository, reporting the parameter name balanceRepo.
        Intrinsics.checkNotNullParameter(paymentRepository, "balanceRepo");
        this.balanceRepo = paymentRepository;
    }
}
