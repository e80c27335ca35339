/*
 * Gathers nineteen unrelated no-argument callbacks into one Function0 class. A constructor stores
 * an integer selector and one captured object. invoke casts that object to the type its branch
 * needs and returns the result of the matching static call. The branches span content building,
 * validation, state reads, preference creation and widget helpers. They share nothing but the
 * selector switch, so a wrong pairing of selector and object surfaces only as ClassCastException
 * when invoked.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.common;

import app.account.Account;

import android.app.Application;

import kotlin.jvm.functions.Function0;

import service.CommonIxlaVio;

import ru.telvotia.esys.android.common.field.delegate.CommonValidatedTextInputFieldDelegate;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.voip.VoipIxlaVioContentDelegate;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.voip.VoipIxlaVioContentKt;
import ru.telvotia.esys.android.core.content.toggable.BottomNavBarActionDelegate;
import ru.telvotia.esys.android.core.content.toggable.BottomNavBarActionKt;
import ru.telvotia.esys.android.core.content.toggable.appSwitch.AppSwitchDelegate;
import ru.telvotia.esys.android.core.content.toggable.appSwitch.AppSwitchKt;
import ru.telvotia.esys.android.core.debug.debugLogInScreen.DebugLogInScreen;
import ru.telvotia.esys.android.core.field.phoneNumber.PhoneNumberInputFieldDelegate;
import ru.telvotia.esys.android.core.field.phoneNumber.PhoneNumberInputFieldKt;
import ru.telvotia.esys.android.core.strorage.AndroidSecurityStorage;
import ru.telvotia.esys.android.core.utils.IxlaVioContentData;
import ru.telvotia.esys.android.date.picker.period.PeriodTypeBottomSheet;
import ru.telvotia.esys.android.push.PushNotification;
import ru.telvotia.esys.android.service.details.ServiceDetailsScreenKt;
import ru.telvotia.esys.android.service.details.ServiceDetailsViewModel;
import ru.telvotia.esys.android.setting.SettingScreen;
import ru.telvotia.esys.android.setting.SettingViewModel;
import ru.telvotia.esys.android.statistics.requestReport.RequestReportScreenKt;
import ru.telvotia.esys.android.statistics.requestReport.RequestReportViewModel;
import ru.telvotia.esys.android.statistics.views.IxlaVioButtonKt;
import ru.telvotia.esys.android.user.contact.option.UserContactOptionBottomSheetContentKt;
import ru.telvotia.esys.android.user.contact.option.UserContactOptionViewModel;
import ru.telvotia.esys.android.user.contract.pfvviewer.PdfViewerScreen;
import ru.telvotia.esys.android.user.contract.pfvviewer.PdfViewerViewModel;
import ru.telvotia.esys.android.user.email.UserEmailScreenKt;
import ru.telvotia.esys.android.user.email.UserEmailViewModel;
import ru.telvotia.esys.android.widgets.balance.BalanceWidgetActivity;
import ru.telvotia.esys.android.widgets.common.EncryptedWidgetPrefs;

public final class CommonIxlaVioLambda implements Function0 {
    /**
     * Selects one of the nineteen branches. Values 0 to 17 have their own cases, and any other
     * value, including negatives, runs the default encrypted widget preferences branch.
     */
    public final int functionId;
    /**
     * Typed as Object and cast inside each branch, so its required type is fixed by functionId:
     * for example, 6 needs the Application itself and 17 an Account.
     */
    public final Object captured;

    public CommonIxlaVioLambda(int i, Object obj) {
        this.functionId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.functionId) {
            case 0:
                return CommonIxlaVioContentKt.contentOf((CommonIxlaVio) this.captured);
            case 1:
                return VoipIxlaVioContentKt.totalServicePrice((VoipIxlaVioContentDelegate) this.captured);
            case 2:
                return BottomNavBarActionKt.hasNew((BottomNavBarActionDelegate) this.captured);
            case 3:
                return AppSwitchKt.toggleChecked((AppSwitchDelegate) this.captured);
            case 4:
                return DebugLogInScreen.isConnectionIdValid((CommonValidatedTextInputFieldDelegate) this.captured);
            case 5:
                return PhoneNumberInputFieldKt.getPhoneNumberExtensionDigits((PhoneNumberInputFieldDelegate) this.captured);
            case 6:
                return AndroidSecurityStorage.provideSecuredSharedPrefs((Application) this.captured);
            case 7:
                return PeriodTypeBottomSheet.createCurrentPeriodTypeState((PeriodTypeBottomSheet) this.captured);
            case 8:
                return PushNotification.getChannelOf((PushNotification) this.captured);
            case 9:
                return ServiceDetailsScreenKt.serviceDetailsState((ServiceDetailsViewModel) this.captured);
            case 10:
                return SettingScreen.getLoadingNotificationSetting2((SettingViewModel) this.captured);
            case 11:
                return RequestReportScreenKt.isLoading8((RequestReportViewModel) this.captured);
            case 12:
                // Here the captured object is a content data value, not a delegate or view model.
                return IxlaVioButtonKt.painterIdOf((IxlaVioContentData) this.captured);
            case 13:
                return UserContactOptionBottomSheetContentKt.resetMakePhoneNumberState((UserContactOptionViewModel) this.captured);
            case 14:
                return PdfViewerScreen.successState((PdfViewerViewModel) this.captured);
            case 15:
                return UserEmailScreenKt.resetEmailChangeState((UserEmailViewModel) this.captured);
            case 16:
                return BalanceWidgetActivity.createPrefs((BalanceWidgetActivity) this.captured);
            case 17:
                // The captured Account is passed to a static method on the activity class, not to
                // an activity instance as in case 16.
                return BalanceWidgetActivity.accountId((Account) this.captured);
            default:
                // The default branch covers every selector not listed above, so a mistyped
                // selector that lands here fails only if the captured object is not an
                // EncryptedWidgetPrefs.
                return EncryptedWidgetPrefs.createSharedPrefs((EncryptedWidgetPrefs) this.captured);
        }
    }
}
