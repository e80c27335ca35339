/*
 * Adapts a one-argument lambda to a bottom-sheet builder. It unboxes the integer argument and
 * passes it, with the held sheet, to one of two static builders chosen by id, then returns the
 * builder's result.
 */
package ru.telvotia.esys.android.user.contact;

import kotlin.jvm.functions.Function1;

public final class UserContactBottomSheetCallbacks implements Function1 {
    public final int id;
    public final UserContactBottomSheet bottomSheet;

    public UserContactBottomSheetCallbacks(UserContactBottomSheet userContactBottomSheet, int id) {
        this.id = id;
        this.bottomSheet = userContactBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer. Any other value fails at the cast or at
        // unboxing before the switch runs.
        int intValue = ((Integer) obj).intValue();
        switch (this.id) {
            case 0:
                return UserContactBottomSheet.createEditContent(this.bottomSheet, intValue);
            default:
                // Any id other than 0 lands here, not only 1.
                return UserContactBottomSheet.createOptionContent(this.bottomSheet, intValue);
        }
    }
}
