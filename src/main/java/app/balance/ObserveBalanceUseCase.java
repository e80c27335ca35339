/*
 * Builds a SafeFlow for an account id and an amount; the flow's block calls makePayment on the
 * stored PaymentRepository with both values and its continuation.
 */
package app.balance;

import kotlin.coroutines.Continuation;
import data.flow.SafeFlow;
import continuation.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveBalanceUseCase {
    public final PaymentRepository balanceRepo;

    public ObserveBalanceUseCase(PaymentRepository paymentRepository) {
        Intrinsics.checkNotNullParameter(paymentRepository, "balanceRepo");
        this.balanceRepo = paymentRepository;
    }

    /** Tops the account up by bank card: the payment page to open. */
    public final SafeFlow invoke(long accountId, int amount) {
        // The amount is passed on unchecked, so a zero or negative value reaches makePayment as
        // given.
        return new SafeFlow(continuation -> this.balanceRepo.makePayment(accountId, amount, (Continuation) continuation));
    }
}
