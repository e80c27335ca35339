/*
 * Dispatches a two-argument call carrying a Composer and an Integer to one of thirty screen or
 * component composables, chosen by the kind fixed at construction. Each target receives the stored
 * changed value first, followed by the Composer and Integer exactly as passed to invoke, and its
 * return value is handed back unchanged. Because one class serves every target, the kind number is
 * the only link between a call site and the composable it reaches, so renumbering a case redirects
 * every caller that uses that number without any compile error.
 */
package ru.telvotia.esys.android;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.auth.AuthActivityKt;
import ru.telvotia.esys.android.auth.AutoHidingLogoKt;
import ru.telvotia.esys.android.auth.fingerprint.AuthFingerprintScreenKt;
import ru.telvotia.esys.android.auth.phoneNumber.AuthPhoneNumberScreenKt;
import ru.telvotia.esys.android.auth.phoneNumber.PrivacyPolicyScreenKt;
import ru.telvotia.esys.android.auth.pinCode.logIn.AuthPinCodeLogInScreenKt;
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTopKt;
import ru.telvotia.esys.android.common.deeplink.GlobalDeeplinkEffectKt;
import ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail.TariffDetailScreenKt;
import ru.telvotia.esys.android.core.BaseActivityKt;
import ru.telvotia.esys.android.core.content.image.LoadingImageKt;
import ru.telvotia.esys.android.feedback.FeedbackScreenKt;
import ru.telvotia.esys.android.feedback.FeedbackSuccessScreenKt;
import ru.telvotia.esys.android.home.BannerContentKt;
import ru.telvotia.esys.android.notification.NotificationScreenKt;
import ru.telvotia.esys.android.office.OfficeMapScreenKt;
import ru.telvotia.esys.android.statement.StatementScreenKt;
import ru.telvotia.esys.android.statistics.StatisticsScreenKt;
import ru.telvotia.esys.android.statistics.requestReport.RequestReportScreenKt;
import ru.telvotia.esys.android.user.contact.UserContactScreenKt;
import ru.telvotia.esys.android.user.contract.UserContractScreenKt;
import ru.telvotia.esys.android.user.email.UserEmailScreenKt;
import ru.telvotia.esys.android.user.passport.UserPassportDetailsScreenKt;
import ru.telvotia.esys.android.user.passport.edit.UserPassportEditScreenKt;
import ru.telvotia.esys.android.user.profile.UserProfileScreenKt;
import ru.telvotia.esys.android.user.profile.avatar.ImageViewerScreenKt;
import ru.telvotia.esys.android.user.support.SupportScreenKt;

public final class SwitchFunction2 implements Function2 {
    /**
     * Selects the target in invoke; values 0 to 28 map to specific cases and everything else falls
     * to the support screen.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever composable kind selects; invoke never
     * reads or alters it.
     */
    public final int changed;

    /**
     * Parameters run changed then kind, the reverse of the field order, so swapping them at a call
     * site compiles but picks the wrong target.
     */
    public SwitchFunction2(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts and unboxes the arguments up front, so a non-Composer first argument or a null or
        // non-Integer second throws before any target runs.
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // For example, kind 17 with changed 5 and invoke(composer, 1) calls
        // NotificationScreenKt.invokeScreenContent(5, composer, 1).
        switch (kind) {
            case 0:
                return AppUpdateEffectKt.recomposeAppUpdateEffect(changed, composer, intValue);
            case 1:
                return MainActivityKt.activityContent(changed, composer, intValue);
            case 2:
                return PreviewActivityKt.invokeActivityContent(changed, composer, intValue);
            case 3:
                return AuthActivityKt.invokeActivityContent(changed, composer, intValue);
            case 4:
                return AutoHidingLogoKt.invokeAutoHidingLogo(changed, composer, intValue);
            case 5:
                return AuthFingerprintScreenKt.updateScreenContent(changed, composer, intValue);
            case 6:
                return AuthPhoneNumberScreenKt.screenContentRecompose(changed, composer, intValue);
            case 7:
                return PrivacyPolicyScreenKt.rerunScreenContent(changed, composer, intValue);
            case 8:
                return AuthPinCodeLogInScreenKt.screenContentUpdate(changed, composer, intValue);
            case 9:
                return BottomSheetTopKt.renderBottomSheetTop(changed, composer, intValue);
            case 10:
                return GlobalDeeplinkEffectKt.invokeGlobalDeeplinkEffect(changed, composer, intValue);
            case 11:
                return TariffDetailScreenKt.topBarRestart(changed, composer, intValue);
            case 12:
                return BaseActivityKt.invokeBaseContent(changed, composer, intValue);
            case 13:
                return LoadingImageKt.invokeImagePlaceHolder(changed, composer, intValue);
            case 14:
                return FeedbackScreenKt.renderScreenContent(changed, composer, intValue);
            case 15:
                return FeedbackSuccessScreenKt.screenContentWrapper(changed, composer, intValue);
            case 16:
                return BannerContentKt.invokeBannerContent(changed, composer, intValue);
            case 17:
                return NotificationScreenKt.invokeScreenContent(changed, composer, intValue);
            case 18:
                return OfficeMapScreenKt.screenContentEntry(changed, composer, intValue);
            case 19:
                return StatementScreenKt.invokeScreenContent(changed, composer, intValue);
            case 20:
                return StatisticsScreenKt.updateScreenContent(changed, composer, intValue);
            case 21:
                return RequestReportScreenKt.updateScreenContent(changed, composer, intValue);
            case 22:
                return UserContactScreenKt.restartScreenContent(changed, composer, intValue);
            case 23:
                return UserContractScreenKt.restartScreenContent(changed, composer, intValue);
            case 24:
                return UserEmailScreenKt.renderScreenContent(changed, composer, intValue);
            case 25:
                return UserPassportDetailsScreenKt.invokeScreenContent(changed, composer, intValue);
            case 26:
                return UserPassportEditScreenKt.recomposeScreenContent(changed, composer, intValue);
            case 27:
                return UserProfileScreenKt.invokeScreenContent(changed, composer, intValue);
            case 28:
                return ImageViewerScreenKt.invokeOverlay(changed, composer, intValue);
            // Reached for kind 29 and for any value outside 0 to 28, including negatives, so an
            // out-of-range kind shows the support screen rather than failing.
            default:
                return SupportScreenKt.invokeScreenContent(changed, composer, intValue);
        }
    }

}
