/*
 * Packs 28 two-argument callbacks into one class. The constructor fixes an id, a captured object
 * and an int. invoke() uses the id to pick a static content function and forwards the captured
 * object, the stored int and its own two arguments to it. In every branch except id 25 the call
 * arguments are cast to Composer and Integer; id 25 casts them to Long instead. All three fields
 * are final and set once, so an instance always reaches the same target with the same captured
 * value. Arguments of the wrong type make the casts throw ClassCastException.
 */
package ru.telvotia.esys.android.account;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.auth.TokenData;
import ru.telvotia.esys.android.auth.phoneNumber.AuthPhoneNumberScreenKt;
import ru.telvotia.esys.android.auth.pinCode.register.AuthPinCodeRegisterScreenKt;
import ru.telvotia.esys.android.balance.topUp.BalanceTopUpSuccessScreenKt;
import ru.telvotia.esys.android.balance.topUp.CommonBalanceTopUpContentKt;
import ru.telvotia.esys.android.balance.topUp.CommonBalanceTopUpViewModel;
import ru.telvotia.esys.android.chat.ChatScreenKt;
import ru.telvotia.esys.android.chat.delegate.InputMessageDelegate;
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet;
import ru.telvotia.esys.android.common.id.IdRegistry;
import ru.telvotia.esys.android.common.material.CanvasContent;
import ru.telvotia.esys.android.common.shimmer.ShimmerProvider;
import ru.telvotia.esys.android.common.system.SystemBarsController;
import ru.telvotia.esys.android.common.system.SystemUiControllerEffectKt;
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffState;
import ru.telvotia.esys.android.connection.details.changeTariff.components.ConstructorTariffContentKt;
import ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail.TariffDetailScreenKt;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.GoToAppButtonKt;
import ru.telvotia.esys.android.core.navigation.NavController;
import ru.telvotia.esys.android.core.overlay.OverlayManager;
import ru.telvotia.esys.android.core.pinCode.PinCodeKeyboardBaseDelegate;
import ru.telvotia.esys.android.core.pinCode.PinCodeKeyboardKt;
import ru.telvotia.esys.android.core.utils.IxlaVioAppLinkData;
import ru.telvotia.esys.android.home.story.StoryAdapterDelegate;
import ru.telvotia.esys.android.office.OfficeBottomSheetKt;
import ru.telvotia.esys.android.service.details.ServiceDetailsScreenKt;
import ru.telvotia.esys.android.service.details.ServiceDetailsViewModel;
import ru.telvotia.esys.android.statement.StatementAdapterDelegate;
import ru.telvotia.esys.android.statement.details.StatementDetailsScreenKt;
import ru.telvotia.esys.android.statement.details.StatementDetailsScreenViewModel;
import ru.telvotia.esys.android.statistics.lists.DateItemDelegate;
import ru.telvotia.esys.android.statistics.lists.discounts.DiscountItemDelegate;
import ru.telvotia.esys.android.statistics.lists.payments.PaymentItemDelegate;
import ru.telvotia.esys.android.statistics.requestReport.RequestReportScreenKt;
import ru.telvotia.esys.android.user.contact.add.UserContactAddBottomSheetContentKt;
import ru.telvotia.esys.android.user.contract.UserContractItemDelegate;

import app.account.Account;
import app.model.connection.TariffInfo;
import app.office2.OfficeContact;

import chart.ChartLayoutParams;

public final class ComposeDispatchLambda implements Function2 {

    // Selects which target invoke() calls.
    public final int id;

    /**
     * Handed to the selected target, first in most branches but second for id 1. invoke() casts it
     * to the type that target expects, so it must match the id given at construction or the cast
     * throws ClassCastException.
     */
    public final Object captured;

    /**
     * Passed unchanged to every target alongside the captured object, so each invoke() on one
     * instance hands over the same value.
     */
    public final int changed;

    /**
     * Parameters come as changed, id, captured, which is not the field order. Both ints are plain
     * int, so swapping them compiles but selects a different target and passes a wrong value.
     */
    public ComposeDispatchLambda(int changed, int id, Object captured) {
        this.id = id;
        this.captured = captured;
        this.changed = changed;
    }

    /**
     * Copies the three fields into locals, then switches on id, and each case returns whatever its
     * target returns. For example, new ComposeDispatchLambda(0, 3, "x") reaches case 3 and calls
     * BalanceTopUpSuccessScreenKt.ScreenContentEntry("x", 0, composer, obj2).
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        int changed = this.changed;
        Object captured = this.captured;
        switch (id) {
            case 0:
                return ConnectionsBottomSheetKt.recomposeConnections((List) captured, changed, (Composer) obj, (Integer) obj2);
            // This target takes the int before the captured object, so the argument order here
            // differs from the other branches.
            case 1:
                return AuthPhoneNumberScreenKt.referenceTextRecompose(changed, (ChartLayoutParams) captured, (Composer) obj, (Integer) obj2);
            case 2:
                return AuthPinCodeRegisterScreenKt.ScreenContentWithToken((TokenData) captured, changed, (Composer) obj, (Integer) obj2);
            case 3:
                return BalanceTopUpSuccessScreenKt.ScreenContentEntry((String) captured, changed, (Composer) obj, (Integer) obj2);
            case 4:
                return CommonBalanceTopUpContentKt.recomposeTopUpContent((CommonBalanceTopUpViewModel) captured, changed, (Composer) obj, (Integer) obj2);
            case 5:
                return CommonBalanceTopUpContentKt.recomposeAccountContent((Account) captured, changed, (Composer) obj, (Integer) obj2);
            case 6:
                return ChatScreenKt.InputMessage((InputMessageDelegate) captured, changed, (Composer) obj, (Integer) obj2);
            case 7:
                return BaseBottomSheet.createContent((BaseBottomSheet) captured, changed, (Composer) obj, (Integer) obj2);
            case 8:
                return IdRegistry.invokeContent((IdRegistry) captured, changed, (Composer) obj, (Integer) obj2);
            case 9:
                return CanvasContent.invokeContent((CanvasContent) captured, changed, (Composer) obj, (Integer) obj2);
            case 10:
                return ShimmerProvider.recomposeContent((ShimmerProvider) captured, changed, (Composer) obj, (Integer) obj2);
            case 11:
                return SystemUiControllerEffectKt.SystemUiControllerEffect((SystemBarsController) captured, changed, (Composer) obj, (Integer) obj2);
            case 12:
                return ConstructorTariffContentKt.recomposeConstructorTariff((ChangeTariffState) captured, changed, (Composer) obj, (Integer) obj2);
            case 13:
                return TariffDetailScreenKt.recomposeTariffDetail((TariffInfo) captured, changed, (Composer) obj, (Integer) obj2);
            case 14:
                return GoToAppButtonKt.GoToAppButton((IxlaVioAppLinkData) captured, changed, (Composer) obj, (Integer) obj2);
            case 15:
                return OverlayManager.renderContent((OverlayManager) captured, changed, (Composer) obj, (Integer) obj2);
            case 16:
                return PinCodeKeyboardKt.recomposePinCodeKeyboard((PinCodeKeyboardBaseDelegate) captured, changed, (Composer) obj, (Integer) obj2);
            case 17:
                // The captured companion is passed explicitly as the first argument, not used as
                // the receiver. Ids 20, 22, 23, 24 and the default branch are written the same
                // way.
                return ((StoryAdapterDelegate.Companion) null)
                        .renderShimmer((StoryAdapterDelegate.Companion) captured, changed, (Composer) obj, (Integer) obj2);
            case 18:
                return OfficeBottomSheetKt.ContactView((OfficeContact) captured, changed, (Composer) obj, (Integer) obj2);
            case 19:
                return ServiceDetailsScreenKt.recomposeServiceDetails((ServiceDetailsViewModel) captured, changed, (Composer) obj, (Integer) obj2);
            case 20:
                return ((StatementAdapterDelegate.Companion) null)
                        .shimmerRecompose((StatementAdapterDelegate.Companion) captured, changed, (Composer) obj, (Integer) obj2);
            case 21:
                return StatementDetailsScreenKt.recomposeStatementDetails((StatementDetailsScreenViewModel) captured, changed, (Composer) obj, (Integer) obj2);
            case 22:
                return ((DateItemDelegate.Companion) null)
                        .invokeShimmerLambda$app_prodRelease((DateItemDelegate.Companion) captured, changed, (Composer) obj, (Integer) obj2);
            case 23:
                return ((DiscountItemDelegate.Companion) null)
                        .invokeShimmer((DiscountItemDelegate.Companion) captured, changed, (Composer) obj, (Integer) obj2);
            case 24:
                return ((PaymentItemDelegate.Companion) null)
                        .invokeShimmer((PaymentItemDelegate.Companion) captured, changed, (Composer) obj, (Integer) obj2);
            // The only branch whose call arguments are read as two Long values rather than a
            // Composer and an Integer, and whose captured object is a NavController.
            case 25:
                return RequestReportScreenKt.navigateToDatePicker((NavController) captured, changed, (Long) obj, (Long) obj2);
            case 26:
                return UserContactAddBottomSheetContentKt.recomposeContactAdd((f0_2) captured, changed, (Composer) obj, (Integer) obj2);
            // Every id not matched above, including negatives and values past 26, lands here. An
            // out-of-range id therefore does not fail in the switch but goes to the
            // UserContractItemDelegate companion target.
            default:
                return ((UserContractItemDelegate.Companion) null)
                        .invokeShimmerLambda$app_prodRelease((UserContractItemDelegate.Companion) captured, changed, (Composer) obj, (Integer) obj2);
        }
    }
}
