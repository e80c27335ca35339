/*
 * Wraps the PagingRepository for statements; the constructor rejects null.
 */
package app.statement3;

import app.paging.mapping.PagingRepository;

import kotlin.jvm.internal.Intrinsics;

public final class StatementHolder {
    public final PagingRepository statementRepo;

    public StatementHolder(PagingRepository statementRepo) {
        Intrinsics.checkNotNullParameter(statementRepo, "statementRepo");
        this.statementRepo = statementRepo;
    }
}
