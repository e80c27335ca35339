/*
 * Wraps a required TicketRemoteDataSource. The constructor throws when given null, so
 * statementRepo is never null.
 */
package app.upload;

import app.tickets.data.TicketRemoteDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class StatementRepoHolder {
    public final TicketRemoteDataSource statementRepo;

    public StatementRepoHolder(TicketRemoteDataSource createStatementRepo) {
        Intrinsics.checkNotNullParameter(createStatementRepo, "createStatementRepo");
        statementRepo = createStatementRepo;
    }
}
