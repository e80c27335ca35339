package app.balance;

import continuation.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveBalanceUseCase {
    public final PaymentRepository balanceRepo;

    public ObserveBalanceUseCase(PaymentRepository paymentRepository) {
        // A null repository is rejected before the field is assigned, naming balanceRepo.
        Intrinsics.checkNotNullParameter(paymentRepository, "balanceRepo");
        this.balanceRepo = paymentRepository;
    }
}
