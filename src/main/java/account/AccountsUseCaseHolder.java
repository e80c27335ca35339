package account;

import runtime.Intrinsics;

/**
 * Holds the accounts use case; a null one is rejected at construction.
 */
public final class AccountsUseCaseHolder {
    public final GetAccountsUseCase getAccountsUseCase;

    public AccountsUseCaseHolder(GetAccountsUseCase getAccountsUseCase) {
        Intrinsics.checkParam(getAccountsUseCase, "getAccountsUseCase");
        this.getAccountsUseCase = getAccountsUseCase;
    }
}
