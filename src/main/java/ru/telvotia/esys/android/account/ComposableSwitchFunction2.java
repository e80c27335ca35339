/*
 * Lets one class serve twenty-six different composable calls that each take two captured objects.
 * The constructor stores two untyped values, a changed integer and a kind; invoke later receives a
 * Composer and an Integer and, according to kind, casts the captured values to the types that
 * target needs and calls it as (first, second, changed, composer, integer), returning its result.
 * Nothing checks that the stored objects match the chosen kind, so the code creating an instance
 * must pair each kind with correctly typed values, or the call fails with ClassCastException only
 * when invoke runs.
 */
package ru.telvotia.esys.android.account;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v3_2;

import billing.Payment;

import java.time.DayOfWeek;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import office.Office;

import app.phone.PhoneNumber;

import profile.model.Contact;
import profile.model.Email;
import profile.UserProfile;

import app.service2.Service;

import service.TariffDetails;

import app.errorcontext.ViewModifier;

import ru.telvotia.esys.android.auth.TokenData;
import ru.telvotia.esys.android.auth.guest.GuestScreenKt;
import ru.telvotia.esys.android.auth.pinCode.repeat.AuthPinCodeRepeatScreenKt;
import ru.telvotia.esys.android.balance.topUp.CommonBalanceTopUpContentKt;
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet;
import ru.telvotia.esys.android.common.bottomSheet.content.BottomSheetContentHostKt;
import ru.telvotia.esys.android.common.bottomSheet.content.BottomSheetContentManager;
import ru.telvotia.esys.android.common.button.ButtonDelegate;
import ru.telvotia.esys.android.common.container.VisibilityContainerKt;
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffViewModel;
import ru.telvotia.esys.android.connection.details.changeTariff.components.BottomButtonKt;
import ru.telvotia.esys.android.connection.details.changeTariff.components.TariffCardKt;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ServiceItemListContentDelegate;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ServiceItemListContentKt;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.internet.InternetIxlaVioContentDelegate;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.internet.InternetIxlaVioContentKt;
import ru.telvotia.esys.android.core.bottomSheet.PhoneNumberBottomSheetKt;
import ru.telvotia.esys.android.core.field.rollingNumber.MeasureUnconstrainedViewWidthKt;
import ru.telvotia.esys.android.core.pinCode.PinCodeBaseDelegate;
import ru.telvotia.esys.android.core.pinCode.PinCodeLogInContentKt;
import ru.telvotia.esys.android.home.HomeConnectionAdapterDelegateKt;
import ru.telvotia.esys.android.home.HomeUserConnectionItem;
import ru.telvotia.esys.android.home.services.HomeServicesAdapterDelegateKt;
import ru.telvotia.esys.android.home.story.content.StoryContentDelegate;
import ru.telvotia.esys.android.home.story.content.StoryContentKt;
import ru.telvotia.esys.android.office.MapContentDelegate;
import ru.telvotia.esys.android.office.MapContentKt;
import ru.telvotia.esys.android.office.OfficeBottomSheetKt;
import ru.telvotia.esys.android.statistics.lists.discounts.DiscountBottomSheetKt;
import ru.telvotia.esys.android.statistics.lists.discounts.DiscountItem;
import ru.telvotia.esys.android.statistics.lists.payments.PaymentBottomSheetKt;
import ru.telvotia.esys.android.user.contact.option.UserContactOptionBottomSheetContentKt;
import ru.telvotia.esys.android.user.email.option.UserEmailOptionBottomSheetContentKt;
import ru.telvotia.esys.android.user.passport.UserPassportDetailsScreenKt;
import ru.telvotia.esys.android.widgets.balance.BalanceAppWidget;
import ru.telvotia.esys.android.widgets.balance.BalanceWidgetActivity;

public final class ComposableSwitchFunction2 implements Function2 {
    public final int kind;
    /**
     * Held as Object and cast only inside invoke; its expected type depends entirely on kind, e.g.
     * Integer for kind 0 and Office for kind 17.
     */
    public final Object first;
    /**
     * Also untyped until invoke; the same kind that decides first's type decides this one, e.g.
     * Long for kind 0 and DayOfWeek for kind 17.
     */
    public final Object second;
    /**
     * Forwarded as the third argument to every target, untouched by this class.
     */
    public final int changed;

    /**
     * Argument order is first, second, changed, kind; kind comes last although it is assigned
     * first.
     */
    public ComposableSwitchFunction2(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0 to 24 have their own cases; 25 and any other value, including negatives, reach
        // the default BalanceWidgetActivity call.
        switch (kind) {
            case 0:
                // Example: built with (3, 7L, 0, 0), invoke(composer, 1) calls
                // screenContentEntry(3, 7L, 0, composer, 1); storing 7 as an Integer instead of a
                // Long would throw at the cast.
                return AccountScreenKt.screenContentEntry((Integer) first, (Long) second, changed, (Composer) p1, (Integer) p2);
            case 1:
                return GuestScreenKt.invokeGuestContent((PhoneNumber) first, (String) second, changed, (Composer) p1, (Integer) p2);
            case 2:
                return AuthPinCodeRepeatScreenKt.invokeScreenContent((TokenData) first, (String) second, changed, (Composer) p1, (Integer) p2);
            case 3:
                // Here first is a Function0 and second a ClickableDelegate, so this kind carries a
                // callback in the first slot rather than data.
                return CommonBalanceTopUpContentKt.invokeRecommendedPaymentContent((Function0) first, (ClickableDelegate) second, changed, (Composer) p1, (Integer) p2);
            case 4:
                return BottomSheetContentHostKt.invokeBottomSheetContentHost((BaseBottomSheet) first, (BottomSheetContentManager) second, changed, (Composer) p1,
                        (Integer) p2);
            case 5:
                // Case 5 takes a Function2 as second and case 11 takes functions in both slots, so
                // these kinds carry code from the creator rather than plain data.
                return VisibilityContainerKt.visibilityContainerBlock((v3_2) first, (Function2) second, changed, (Composer) p1, (Integer) p2);
            case 6:
                return BottomButtonKt.updateBottomButton((ViewModifier) first, (ChangeTariffViewModel) second, changed, (Composer) p1, (Integer) p2);
            case 7:
                return TariffCardKt.costAndButtonContent((TariffDetails) first, (Function1) second, changed, (Composer) p1, (Integer) p2);
            case 8:
                // Cases 8, 9, 10 and 18 through 23 all expect an f0_2 as first, with the
                // content-specific object as second.
                return ServiceItemListContentKt.invokeServiceItemListContent((f0_2) first, (ServiceItemListContentDelegate) second, changed, (Composer) p1,
                        (Integer) p2);
            case 9:
                return InternetIxlaVioContentKt.invokeInternetIxlaVioList((f0_2) first, (InternetIxlaVioContentDelegate) second, changed, (Composer) p1,
                        (Integer) p2);
            case 10:
                return PhoneNumberBottomSheetKt.invokePhoneNumberContent((f0_2) first, (PhoneNumber) second, changed, (Composer) p1, (Integer) p2);
            case 11:
                return MeasureUnconstrainedViewWidthKt.invokeMeasureUnconstrainedViewWidth((Function2) first, (Function4) second, changed, (Composer) p1, (Integer) p2);
            case 12:
                return PinCodeLogInContentKt.invokePinCodeLogInContent((PinCodeBaseDelegate) first, (ButtonDelegate) second, changed, (Composer) p1, (Integer) p2);
            case 13:
                // Kinds 13, 14 and 15 take ViewModifier as second, whereas kind 6 takes it as
                // first; the slot differs per target.
                return HomeConnectionAdapterDelegateKt.invokeConnectionItemContent((HomeUserConnectionItem) first, (ViewModifier) second, changed, (Composer) p1, (Integer) p2);
            case 14:
                return HomeServicesAdapterDelegateKt.renderItemContent((Service) first, (ViewModifier) second, changed, (Composer) p1, (Integer) p2);
            case 15:
                return StoryContentKt.callStoryPager((StoryContentDelegate) first, (ViewModifier) second, changed, (Composer) p1, (Integer) p2);
            case 16:
                return MapContentKt.invokeMapContent((MapContentDelegate) first, (v3_2) second, changed, (Composer) p1, (Integer) p2);
            case 17:
                // Kinds 17 and 18 both reach OfficeBottomSheetKt but put the Office in opposite
                // slots: first for renderBusinessDay, second for renderOfficeContent.
                return OfficeBottomSheetKt.renderBusinessDay((Office) first, (DayOfWeek) second, changed, (Composer) p1, (Integer) p2);
            case 18:
                return OfficeBottomSheetKt.renderOfficeContent((f0_2) first, (Office) second, changed, (Composer) p1, (Integer) p2);
            case 19:
                return DiscountBottomSheetKt.invokeBottomSheetContent((f0_2) first, (DiscountItem) second, changed, (Composer) p1, (Integer) p2);
            case 20:
                return PaymentBottomSheetKt.invokeBottomSheetContent((f0_2) first, (Payment) second, changed, (Composer) p1, (Integer) p2);
            case 21:
                return UserContactOptionBottomSheetContentKt.invokeBottomSheetContent((f0_2) first, (Contact) second, changed, (Composer) p1, (Integer) p2);
            case 22:
                return UserEmailOptionBottomSheetContentKt.recomposeBottomSheetContent((f0_2) first, (Email) second, changed, (Composer) p1, (Integer) p2);
            case 23:
                return UserPassportDetailsScreenKt.invokePassportDetails((f0_2) first, (UserProfile) second, changed, (Composer) p1, (Integer) p2);
            case 24:
                // Kind 24 and the default pass the widget or activity instance itself in first, so
                // the creator must capture that object rather than a data value.
                return BalanceAppWidget.invokeErrorMessage((BalanceAppWidget) first, (String) second, changed, (Composer) p1, (Integer) p2);
            default:
                return BalanceWidgetActivity.renderPinCodeContent((BalanceWidgetActivity) first, (Function1) second, changed, (Composer) p1, (Integer) p2);
        }
    }

}
