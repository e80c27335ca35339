package app.statement3;

import app.paging.mapping.PagingRepository;

import td.a_2;

/**
 * Holds only the statement repository, set once through a final field.
 */
public final class StatementHolder {
    public final PagingRepository statementRepo;

    public StatementHolder(PagingRepository statementRepo) {
        a_2.p(statementRepo, "statementRepo");
        this.statementRepo = statementRepo;
    }
}
