package app.balance.notify;

import dbpolicy.NotificationScope;

import dbwrite.DbInsertOperation;
import dbwrite.DbWriteContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.telvotia.esys.shared.evreZa.db.dto.LastEvreZaDbDto;

/**
 * Insert step run against a write context; yields the stored notification row for one user and
 * account.
 */
public final class LastEvreZaWriter implements Function1<DbWriteContext, LastEvreZaDbDto> {
    public final long accountId;
    public final long userId;

    /**
     * Parameter order is userId then accountId, the reverse of field order, so callers must not
     * swap them.
     */
    public LastEvreZaWriter(long userId, long accountId) {
        this.userId = userId;
        this.accountId = accountId;
    }

    @Override
    public final LastEvreZaDbDto invoke(DbWriteContext dbWriteContext) {
        Intrinsics.checkNotNullParameter(dbWriteContext, "$this$write");
        LastEvreZaDbDto lastEvreZaDbDto = new LastEvreZaDbDto();
        lastEvreZaDbDto.setUserId(this.userId);
        lastEvreZaDbDto.setAccountId(this.accountId);
        NotificationScope notificationScope = NotificationScope.ALL;
        // The context must also be a DbInsertOperation, or the cast throws ClassCastException.
        return (LastEvreZaDbDto) ((DbInsertOperation) dbWriteContext).insert(lastEvreZaDbDto);
    }
}
