/*
 * Holds an ObserveCurrentAccountUseCase together with that use case's repository, read once at
 * construction, so both fields point at the repository the use case was built with.
 */
package account;

import domain.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentAccountHolder {
    public final ObserveCurrentAccountUseCase observeCurrentAccountUseCase;
    public final AccountRepository accountRepo;

    public CurrentAccountHolder(ObserveCurrentAccountUseCase observeCurrentAccountUseCase) {
        Intrinsics.checkNotNullParameter(observeCurrentAccountUseCase, "observeCurrentAccountUseCase");
        this.observeCurrentAccountUseCase = observeCurrentAccountUseCase;
        this.accountRepo = observeCurrentAccountUseCase.accountRepo;
    }
}
