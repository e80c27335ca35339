/*
 * Captures a BottomSheetManager and an index, then on invoke passes both plus the argument to one
 * of three bottom-sheet openers picked by kind: account connections, a user contact, or the
 * balance widget's connections.
 */
package ru.telvotia.esys.android.account;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager;
import ru.telvotia.esys.android.user.contact.ContactItem;
import ru.telvotia.esys.android.user.contact.UserContactScreenKt;
import ru.telvotia.esys.android.widgets.balance.BalanceWidgetActivity;

public final class BottomSheetSwitchFunction1 implements Function1 {
    public final int kind;
    public final BottomSheetManager manager;
    public final int index;

    public BottomSheetSwitchFunction1(BottomSheetManager manager, int index, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 and any kind other than 0 or 1 expect a List; only kind 1 expects a ContactItem,
        // and a mismatched argument throws ClassCastException.
        switch (kind) {
            case 0:
                return AccountScreenKt.showConnectionsBottomSheet(manager, index, (List) p1);
            case 1:
                return UserContactScreenKt.openContactBottomSheet(manager, index, (ContactItem) p1);
            default:
                return BalanceWidgetActivity.showConnectionsSheet(manager, index, (List) p1);
        }
    }

}
