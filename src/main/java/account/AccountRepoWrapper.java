/*
 * Wraps one AccountRepository in a final public field; the constructor fails on a null repository,
 * so the field is set exactly once.
 */
package account;

import domain.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AccountRepoWrapper {
    public final AccountRepository accountRepo;

    public AccountRepoWrapper(AccountRepository accountRepo) {
        Intrinsics.checkNotNullParameter(accountRepo, "accountRepo");
        this.accountRepo = accountRepo;
    }
}
