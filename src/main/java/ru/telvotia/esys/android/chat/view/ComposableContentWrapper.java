/*
 * Defers a composable call until the runtime asks for it. A caller stores one target, one further
 * argument, the two int flags and a kind number. When invoked with a Composer and an Integer, the
 * wrapper forwards everything to one of sixteen top-level functions chosen by kind. The fields are
 * final and set once, so an instance always replays the same call with the same captured values.
 * Kind and captured types must agree, because invoke casts target and modifier to the types the
 * chosen branch expects.
 */
package ru.telvotia.esys.android.chat.view;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.banner.Banner;
import app.notification.model.Notification2;
import profile.model.Email;
import story.Story;

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;
import ru.telvotia.esys.android.common.button.BackPressRoundedButtonKt;
import ru.telvotia.esys.android.common.material.CanvasContent;
import ru.telvotia.esys.android.common.web.WebContentDelegate;
import ru.telvotia.esys.android.common.web.WebContentKt;
import ru.telvotia.esys.android.connection.details.changeTariff.components.SpeedSettingContentKt;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ConnectPackContentDelegate;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ConnectPackContentKt;
import ru.telvotia.esys.android.core.content.toggable.appSwitch.AppSwitchDelegate;
import ru.telvotia.esys.android.core.content.toggable.appSwitch.AppSwitchKt;
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiStateDelegate;
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiStateKt;
import ru.telvotia.esys.android.core.navigation.NavController;
import ru.telvotia.esys.android.core.navigation.NavHostKt;
import ru.telvotia.esys.android.core.overlay.OverlayKt;
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate;
import ru.telvotia.esys.android.core.smsCode.content.SmsCodeFieldKt;
import ru.telvotia.esys.android.home.BannerContentKt;
import ru.telvotia.esys.android.home.story.StoryPreviewContentKt;
import ru.telvotia.esys.android.notification.NotificationBottomSheetKt;
import ru.telvotia.esys.android.statistics.views.UpperButtonData;
import ru.telvotia.esys.android.statistics.views.UpperButtonKt;
import ru.telvotia.esys.android.user.email.edit.UserEmailEditBottomSheetContentKt;

import x0.q_2;

/**
 * Restart lambda for composable content; {@code kind} selects which composable is invoked again
 * with the captured arguments.
 */
public final class ComposableContentWrapper implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 14 have their own case, and any other value,
     * negative ones included, goes to the email edit bottom sheet.
     */
    public final int kind;
    /**
     * First argument of the forwarded call, and its runtime type must match the branch: for
     * example a String for kind 0, a List for kind 4 and an Object[] for kind 9.
     */
    public final Object target;
    /**
     * Second captured argument, cast per branch. For most kinds it is a q_2, but kinds 4 and 13
     * and the default branch treat it as a Function1, a Notification2 or an Email and pass it
     * after changed.
     */
    public final Object modifier;
    public final int changed;
    public final int defaultFlags;

    /**
     * Takes changed before modifier but assigns exactly the same fields as the other constructor,
     * so the two differ only in the order callers supply arguments.
     */
    public ComposableContentWrapper(final Object target, final int changed, final Object modifier, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    public ComposableContentWrapper(final Object target, final Object modifier, final int changed, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Expects a Composer as param1 and an Integer as param2, which every branch passes as its last
     * two arguments, and returns the callee's result as is. A captured field or parameter of the
     * wrong runtime type raises ClassCastException at its cast.
     */
    @Override
    public Object invoke(final Object param1, final Object param2) {
        switch (kind) {
            case 0:
                return TextMessageContentKt.textMessageContentRestart((String) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 1:
                return BackPressRoundedButtonKt.restartDelegateBackPressRoundedButton((ClickableDelegate) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 2:
                return CanvasContent.invokeContentWithModifier((CanvasContent) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 3:
                return WebContentKt.invokeWebContent((WebContentDelegate) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 4:
                // Argument order differs here: changed goes second and the Function1 held in
                // modifier third, matching this function's parameter list.
                return SpeedSettingContentKt.invokeInternetSpeedPicker((List) target, changed, (Function1) modifier, defaultFlags, (Composer) param1, (Integer) param2);
            case 5:
                return ConnectPackContentKt.invokeConnectPackContent((ConnectPackContentDelegate) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 6:
                return AppSwitchKt.invokeAppSwitch((AppSwitchDelegate) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 7:
                return AppSwitchUiStateKt.invokeAppSwitchUiState((AppSwitchUiStateDelegate) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 8:
                return NavHostKt.updateNavHost((NavController) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 9:
                // Here target is an array and modifier a Function2, unlike the q_2 modifier of the
                // neighbouring branches.
                return OverlayKt.overlayUpdate((Object[]) target, (Function2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 10:
                return SmsCodeFieldKt.wrapSmsCodeTextField((SmsCodeContentDelegate) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 11:
                return BannerContentKt.restartBannerContent((Banner) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 12:
                return StoryPreviewContentKt.renderStoryPreview((Story) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            case 13:
                return NotificationBottomSheetKt.restartNotificationBottomSheet((f0_2) target, changed, (Notification2) modifier, defaultFlags, (Composer) param1, (Integer) param2);
            case 14:
                return UpperButtonKt.invokeUpperButton((UpperButtonData) target, (q_2) modifier, changed, defaultFlags, (Composer) param1, (Integer) param2);
            // Any kind outside 0 to 14 ends up here rather than throwing, so modifier must then
            // hold an Email and target an f0_2.
            default:
                return UserEmailEditBottomSheetContentKt.restartBottomSheetContent((f0_2) target, changed, (Email) modifier, defaultFlags, (Composer) param1, (Integer) param2);
        }
    }
}
