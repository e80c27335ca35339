/*
 * Gathers a profile flow provider, an accounts use case and a sync item service behind one
 * SafeFlow. invoke passes this loader to a ParallelSyncAction, which can read all three
 * dependencies through the public fields.
 */
package app.auth2;

import data.flow.SafeFlow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.network.coroutines.SyncItemService;
import app.profile2.ProfileFlowProvider;

public final class AccountOverviewLoader {
    public final ProfileFlowProvider userProfileUseCase;
    public final account.GetAccountsUseCase accountsUseCase;
    public final SyncItemService unreadNotificationsUseCase;

    public AccountOverviewLoader(final ProfileFlowProvider getCurrentUserProfileUseCase,
                                 final account.GetAccountsUseCase getAccountsUseCase,
                                 final SyncItemService getUnreadNotificationsUseCase) {

        // Every dependency is checked before any field is set, so a null argument throws from
        // Intrinsics with that parameter's name.
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Intrinsics.checkNotNullParameter(getAccountsUseCase, "getAccountsUseCase");
        Intrinsics.checkNotNullParameter(getUnreadNotificationsUseCase, "getUnreadNotificationsUseCase");
        this.userProfileUseCase = getCurrentUserProfileUseCase;
        this.accountsUseCase = getAccountsUseCase;
        this.unreadNotificationsUseCase = getUnreadNotificationsUseCase;
    }

    public final SafeFlow invoke() {
        // A new action is created each time SafeFlow calls the lambda, using the continuation it
        // supplies.
        return new SafeFlow(continuation -> new ParallelSyncAction(this).invoke((Continuation) continuation));
    }
}
