/*
 * Holds one AccountRepository in a final public field, rejecting a null repository at construction
 * so the field is never null.
 */
package account;

import domain.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AccountRepoHolder {
    public final AccountRepository accountRepo;

    public AccountRepoHolder(AccountRepository accountRepo) {
        Intrinsics.checkNotNullParameter(accountRepo, "accountRepo");
        this.accountRepo = accountRepo;
    }
}
