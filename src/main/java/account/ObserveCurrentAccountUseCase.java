/*
 * Publishes the current account as a state flow built from two seeded state flows: one starting
 * from the repository's account list and one from a stored value read by key. A transform combines
 * the latest values of both. The result is shared eagerly in the global scope, so collection
 * starts at construction and stays active for as long as that scope runs, not just while this
 * object is in use.
 */
package account;

import app.account.Account;

import dispatch.CurrentAccountTransform;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

import data.flow.StateFlowWrapper;

import domain.AccountRepository;



import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

public final class ObserveCurrentAccountUseCase {
    public final AccountRepository accountRepo;
    public final MutableStateFlow userIdState;
    public final MutableStateFlow connectionState;
    public final StateFlowWrapper currentAccountFlow;

    public ObserveCurrentAccountUseCase(AccountRepository accountRepo) {
        Intrinsics.checkNotNullParameter(accountRepo, "accountRepo");
        this.accountRepo = accountRepo;
        // The domain repository must be the app.accounts implementation; any other type throws
        // ClassCastException here, before any flow is built.
        app.accounts.AccountRepository repository = (app.accounts.AccountRepository) accountRepo;
        this.userIdState = StateFlowKt.MutableStateFlow(repository.listAccounts());
        this.connectionState = StateFlowKt.MutableStateFlow(repository.httpClient.get("current_user_connection", 0L));

        CurrentAccountTransform transform = new CurrentAccountTransform(this, null, 2);
        Flow combined = FlowKt.combine(this.userIdState, this.connectionState, transform);

        // Until the combined flow first emits, readers of currentAccountFlow see the default
        // Account passed as the initial value.
        StateFlow scopedFlow = FlowKt.stateIn(
                combined,
                GlobalScope.INSTANCE,
                SharingStarted.Companion.getEagerly(),
                new Account(0L, 0L, 0.0, 0.0, 0L, null, false, null, 0.0, 1023)
        );

        this.currentAccountFlow = new StateFlowWrapper(scopedFlow);
    }
}
