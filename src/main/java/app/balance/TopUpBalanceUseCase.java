/*
 * Builds a SafeFlow for a connection id and an amount; the flow's block calls makeCredit on the
 * stored PaymentRepository with both values and its continuation.
 */
package app.balance;

import kotlin.coroutines.Continuation;
import data.flow.SafeFlow;
import continuation.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;

public final class TopUpBalanceUseCase {
    public final PaymentRepository balanceRepo;

    public TopUpBalanceUseCase(PaymentRepository paymentRepository) {
        Intrinsics.checkNotNullParameter(paymentRepository, "balanceRepo");
        this.balanceRepo = paymentRepository;
    }

    /** Takes a promised payment for the connection. */
    public final SafeFlow invoke(long connectionId, double amount) {
        // The double amount is passed on unchecked, so zero, negative values and NaN reach
        // makeCredit as given.
        return new SafeFlow(continuation -> this.balanceRepo.makeCredit(connectionId, amount, (Continuation) continuation));
    }
}
