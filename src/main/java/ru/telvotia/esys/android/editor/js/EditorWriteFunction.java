/*
 * Wraps a captured list in a one-argument callback whose work the selector fixes. Selector 0 adds
 * the list's block items to the EditorContainerItem it receives. Any other selector treats the
 * argument as a DbWriteContext and inserts each list element, as an AccountDbDto for selector 1
 * and as a ChatMessageDbDto otherwise.
 */
package ru.telvotia.esys.android.editor.js;

import a0.EditorContainerItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rd.NotificationScope;

import ru.telvotia.esys.shared.account.db.dto.AccountDbDto;
import ru.telvotia.esys.shared.chat.db.dto.ChatMessageDbDto;

import td.Intrinsics;

import ud.DbInsertOperation;
import ud.DbWriteContext;

public final class EditorWriteFunction implements Function1 {

    public final int id;

    public final List param;

    public EditorWriteFunction(List list, int id) {
        this.id = id;
        this.param = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        List list = this.param;
        switch (id) {
            case 0:
                return EJContainerKt.addBlockItems(list, (EditorContainerItem) obj);
            case 1:
                DbWriteContext dbWriteContext = (DbWriteContext) obj;
                // The null check runs before the loop, so a null context fails even for an empty
                // list; an empty list with a valid context inserts nothing and still returns Unit.
                Intrinsics.checkNotNullParameter(dbWriteContext, "$this$writeBlocking");
                // Each element is cast just before its insert, so an element of another type
                // throws ClassCastException after the earlier elements were already inserted.
                for (Object dto : list) {
                    NotificationScope scope = NotificationScope.ALL;
                    ((DbInsertOperation) dbWriteContext).insert((AccountDbDto) dto);
                }
                return Unit.INSTANCE;
            default:
                DbWriteContext dbWriteContext2 = (DbWriteContext) obj;
                // Same flow as selector 1, with its own null-check label and ChatMessageDbDto
                // casts.
                Intrinsics.checkNotNullParameter(dbWriteContext2, "$this$write");
                for (Object dto2 : list) {
                    NotificationScope scope2 = NotificationScope.ALL;
                    ((DbInsertOperation) dbWriteContext2).insert((ChatMessageDbDto) dto2);
                }
                return Unit.INSTANCE;
        }
    }
}
