package account;

import app.account.Account;

import dispatch.CurrentAccountTransform;

import sharing.CombinedStateFlow;
import app.flow.sharing.MutableStateFlow;
import sharing.ScopedStateFlow;
import app.flow.sharing.SharingStarted;
import sharing.StateFlows;

import data.flow.StateFlowWrapper;

import domain.AccountRepository;

import accountstorage.AccountRepositoryImpl;

import scope.ApplicationScope;

import kotlin.jvm.internal.Intrinsics;

import builders.BuildersKt;

public final class ObserveCurrentAccountUseCase {
    public final AccountRepository accountRepo;
    public final MutableStateFlow userIdState;
    public final MutableStateFlow connectionState;
    public final StateFlowWrapper currentAccountFlow;

    public ObserveCurrentAccountUseCase(AccountRepository accountRepo) {
        Intrinsics.checkNotNullParameter(accountRepo, "accountRepo");
        this.accountRepo = accountRepo;
        // The cast requires the concrete implementation; any other repository type throws
        // ClassCastException here.
        AccountRepositoryImpl repository = (AccountRepositoryImpl) accountRepo;
        this.userIdState = StateFlows.createMutableStateFlow(repository.listAccounts());
        // The initial connection state is read under this key, with 0 as the default.
        this.connectionState = StateFlows.createMutableStateFlow(repository.httpClient.get("current_user_connection", 0L));

        CurrentAccountTransform transform = new CurrentAccountTransform(this, null, 2);
        CombinedStateFlow combined = new CombinedStateFlow(this.userIdState, this.connectionState, transform);

        // Eager sharing in the application scope starts combining at construction; the placeholder
        // account is the value until the first emission.
        ScopedStateFlow scopedFlow = BuildersKt.toStateFlow(
                combined,
                ApplicationScope.instance,
                SharingStarted.EAGERLY,
                new Account(0L, 0L, 0.0, 0.0, 0L, null, false, null, 0.0, 1023)
        );

        this.currentAccountFlow = new StateFlowWrapper(scopedFlow);
    }
}
