/*
 * Builds a SafeFlow for an account id and an amount; the flow's block calls createQrPayment on the
 * stored PaymentRepository with both values and its continuation.
 */
package app.balance;

import kotlin.coroutines.Continuation;
import data.flow.SafeFlow;
import continuation.PaymentRepository;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawBalanceUseCase {
    public final PaymentRepository balanceRepo;

    public WithdrawBalanceUseCase(PaymentRepository paymentRepository) {
        Intrinsics.checkNotNullParameter(paymentRepository, "balanceRepo");
        this.balanceRepo = paymentRepository;
    }

    /** Tops the account up through the SBP: the QR payment. */
    public final SafeFlow invoke(long accountId, int amount) {
        // The amount is passed on unchecked, so a zero or negative value reaches createQrPayment
        // as given.
        return new SafeFlow(continuation -> this.balanceRepo.createQrPayment(accountId, amount, (Continuation) continuation));
    }
}
