/*
 * Builds a SafeFlow for a payment id; the flow's block calls checkStatus on the stored
 * PaymentRepository and passes on the continuation that the block receives.
 */
package app.balance;

import kotlin.coroutines.Continuation;
import data.flow.SafeFlow;
import continuation.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;

public final class GetBalanceUseCase {
    public final PaymentRepository balanceRepo;

    public GetBalanceUseCase(PaymentRepository paymentRepository) {
        // A null repository fails here, at construction, rather than later inside the flow's
        // block.
        Intrinsics.checkNotNullParameter(paymentRepository, "balanceRepo");
        this.balanceRepo = paymentRepository;
    }

    /** The status of a bank-card payment. */
    public final SafeFlow invoke(long paymentId) {
        return new SafeFlow(continuation -> this.balanceRepo.checkStatus(paymentId, (Continuation) continuation));
    }
}
