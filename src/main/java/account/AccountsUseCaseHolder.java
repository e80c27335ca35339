/*
 * Keeps one GetAccountsUseCase in a final public field, checking at construction that it is not
 * null.
 */
package account;

import kotlin.jvm.internal.Intrinsics;

public final class AccountsUseCaseHolder {
    public final GetAccountsUseCase getAccountsUseCase;

    public AccountsUseCaseHolder(GetAccountsUseCase getAccountsUseCase) {
        Intrinsics.checkNotNullParameter(getAccountsUseCase, "getAccountsUseCase");
        this.getAccountsUseCase = getAccountsUseCase;
    }
}
