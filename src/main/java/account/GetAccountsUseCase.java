/*
 * Supplies a flow of account lists built with the current-account and connections observers. The
 * constructor does not receive a repository directly but takes it from the current-account use
 * case. It then builds an AccountSyncRepository that gets the error reporter and a reference back
 * to this use case, so that repository can reach these observers.
 */
package account;

import app.logging.ErrorReporter;
import app.account.Account;
import java.util.List;

import data.flow.SafeFlow;

import domain.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetAccountsUseCase {
    public final ObserveConnectionsUseCase observeConnectionsUseCase;
    public final ObserveCurrentAccountUseCase observeCurrentAccountUseCase;
    public final AccountRepository accountRepo;
    public final AccountSyncRepository accountsFlow;

    public GetAccountsUseCase(ErrorReporter errorReporter, ObserveCurrentAccountUseCase observeCurrentAccountUseCase, ObserveConnectionsUseCase observeConnectionsUseCase) {
        Intrinsics.checkNotNullParameter(observeCurrentAccountUseCase, "observeCurrentAccountUseCase");
        Intrinsics.checkNotNullParameter(observeConnectionsUseCase, "observeConnectionsUseCase");
        this.observeCurrentAccountUseCase = observeCurrentAccountUseCase;
        this.observeConnectionsUseCase = observeConnectionsUseCase;
        this.accountRepo = observeCurrentAccountUseCase.accountRepo;
        // The error reporter is not null-checked here and is handed on as given.
        this.accountsFlow = new AccountSyncRepository(errorReporter, this);
    }

    public final SafeFlow<List<Account>> observeAccounts(boolean refresh) {
        // Each call makes a new SafeFlow around a fresh ConditionalFetch carrying the refresh
        // flag, so callers do not share one flow.
        return new SafeFlow(new ConditionalFetch(this, refresh, null));
    }
}
