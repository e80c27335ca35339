/*
 * Keeps only the AccountRepository taken from an ObserveCurrentAccountUseCase at construction; the
 * use case itself is not kept, and a null use case is rejected.
 */
package account;

import domain.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentAccountRepoHolder {
    public final AccountRepository accountRepo;

    public CurrentAccountRepoHolder(ObserveCurrentAccountUseCase observeCurrentAccountUseCase) {
        Intrinsics.checkNotNullParameter(observeCurrentAccountUseCase, "observeCurrentAccountUseCase");
        this.accountRepo = observeCurrentAccountUseCase.accountRepo;
    }
}
