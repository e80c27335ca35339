/*
 * Bundles a connection repository, an accounts use case and a ConnectionStateHolder passed in
 * through the constructor, and adds no behaviour of its own. All three arguments are null-checked
 * before any field is assigned, so a null dependency fails construction.
 */
package app.paging.flow;

import account.GetAccountsUseCase;
import app.channels.ConnectionRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionDetailsUseCase {
    public final ConnectionRepository connectionDetailsRepo;
    public final GetAccountsUseCase getAccountsUseCase;
    public final ConnectionStateHolder observeConnectionDetailsUseCase;

    public ConnectionDetailsUseCase(ConnectionRepository connectionRepository, GetAccountsUseCase getAccountsUseCase2, ConnectionStateHolder connectionStateHolder) {
        // The checks use the field names, so a failure names connectionDetailsRepo rather than the
        // Java parameter name.
        Intrinsics.checkNotNullParameter(connectionRepository, "connectionDetailsRepo");
        Intrinsics.checkNotNullParameter(getAccountsUseCase2, "getAccountsUseCase");
        Intrinsics.checkNotNullParameter(connectionStateHolder, "observeConnectionDetailsUseCase");
        this.connectionDetailsRepo = connectionRepository;
        this.getAccountsUseCase = getAccountsUseCase2;
        this.observeConnectionDetailsUseCase = connectionStateHolder;
    }
}
