/*
 * Builds a SafeFlow for a payment id; the flow's block calls checkQrStatus on the stored
 * PaymentRepository and passes on the continuation that the block receives.
 */
package app.balance;

import kotlin.coroutines.Continuation;
import data.flow.SafeFlow;
import continuation.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshBalanceUseCase {
    public final PaymentRepository balanceRepo;

    public RefreshBalanceUseCase(PaymentRepository paymentRepository) {
        // A null repository fails here, at construction, rather than later inside the flow's
        // block.
        Intrinsics.checkNotNullParameter(paymentRepository, "balanceRepo");
        this.balanceRepo = paymentRepository;
    }

    /** The status of an SBP payment. */
    public final SafeFlow invoke(long paymentId) {
        return new SafeFlow(continuation -> this.balanceRepo.checkQrStatus(paymentId, (Continuation) continuation));
    }
}
