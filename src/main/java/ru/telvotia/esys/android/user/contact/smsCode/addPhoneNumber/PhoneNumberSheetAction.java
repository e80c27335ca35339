/*
 * Routes a back action to one of three phone-number sheet classes. Each case passes the same
 * content manager to a static navigate-up helper of a different sheet class and returns that
 * helper's result. One lambda class serves all three sheets, so the id given at construction alone
 * decides which sheet's helper runs.
 */
package ru.telvotia.esys.android.user.contact.smsCode.addPhoneNumber;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.common.bottomSheet.content.BottomSheetContentManager;
import ru.telvotia.esys.android.user.contact.smsCode.setPhoneNumberAsMain.UserContactSmsCodeSetPhoneNumberAsMainBottomSheetContent;
import ru.telvotia.esys.android.user.contact.smsCode.updatePhoneNumber.UserContactSmsCodeUpdatePhoneNumberBottomSheetContent;

public final class PhoneNumberSheetAction implements Function0 {
    public final int id;
    public final BottomSheetContentManager contentManager;

    public PhoneNumberSheetAction(BottomSheetContentManager bottomSheetContentManager, int id) {
        this.id = id;
        this.contentManager = bottomSheetContentManager;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 pick the add and set-as-main sheets, and any other value, not only 2, falls
        // through to the update sheet. A new sheet therefore needs its own case ahead of the
        // default.
        switch (this.id) {
            case 0:
                return UserContactSmsCodeAddPhoneNumberBottomSheetContent.navigateUp(this.contentManager);
            case 1:
                return UserContactSmsCodeSetPhoneNumberAsMainBottomSheetContent.navigateUp(this.contentManager);
            default:
                return UserContactSmsCodeUpdatePhoneNumberBottomSheetContent.navigateUpFromSheet(this.contentManager);
        }
    }
}
