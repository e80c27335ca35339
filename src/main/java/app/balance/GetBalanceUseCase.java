package app.balance;

import continuation.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;

public final class GetBalanceUseCase {
    public final PaymentRepository balanceRepo;

    public GetBalanceUseCase(PaymentRepository paymentRepository) {
        // Null is rejected here, and the failure reports the parameter name balanceRepo.
        Intrinsics.checkNotNullParameter(paymentRepository, "balanceRepo");
        this.balanceRepo = paymentRepository;
    }
}
