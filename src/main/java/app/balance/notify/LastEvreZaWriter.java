/*
 * Stores a LastEvreZaDbDto built from the two held ids through the MutableRealm it receives, so it
 * runs as the body of a Realm write transaction and returns Realm's stored copy.
 */
package app.balance.notify;

import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.UpdatePolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.telvotia.esys.shared.evreZa.db.dto.LastEvreZaDbDto;

public final class LastEvreZaWriter implements Function1<MutableRealm, LastEvreZaDbDto> {
    public final long accountId;
    public final long userId;

    /**
     * Parameters come userId first, the reverse of the field declaration order.
     */
    public LastEvreZaWriter(long userId, long accountId) {
        this.userId = userId;
        this.accountId = accountId;
    }

    @Override
    public final LastEvreZaDbDto invoke(MutableRealm dbWriteContext) {
        Intrinsics.checkNotNullParameter(dbWriteContext, "$this$write");
        LastEvreZaDbDto lastEvreZaDbDto = new LastEvreZaDbDto();
        lastEvreZaDbDto.setDate(this.userId);
        lastEvreZaDbDto.setAccountId(this.accountId);
        UpdatePolicy notificationScope = UpdatePolicy.ALL;
        // UpdatePolicy.ALL lets Realm update an existing object with the same primary key instead
        // of throwing.
        return dbWriteContext.copyToRealm(lastEvreZaDbDto, notificationScope);
    }
}
