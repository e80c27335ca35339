/*
 * Packs eight unrelated one-argument callbacks into one Function1 class. Each instance holds up to
 * three captured values and an integer kind, and invoke(arg) switches on kind to pass those values
 * plus the argument to a static helper of some screen or component. The four-argument constructor
 * sets kind from its caller. The three-argument constructor fixes kind 8, which falls to the
 * default branch and sets up an HTTP client configuration. Each kind must be paired with captured
 * values of the exact types its branch casts to, or invoke throws ClassCastException.
 */
package ru.telvotia.esys.android.auth.phoneNumber;

import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.v3_2;

import client.HttpClientConfig;

import coroutines.CoroutineScope;

import dispatch.FlowDispatcher;

import io.ktor.client.plugins.auth.h_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lazy.EditorContainerItem;

import negotiation.ContentNegotiationPlugin;

import app.network.files.AuthNetworkClient;
import network.NetworkClientLambda;

import app.phone.PhoneNumberExtension;

import plugins.CookiesPlugin;
import plugins.DefaultRequestPlugin;
import plugins.DefaultRequestSupport;
import plugins.PluginConfigLambda;
import plugins.RequestPlugin;

import redirect.RedirectPlugin;

import request.RequestLambda;

import app.activityresult.ActivityResult;

import ru.telvotia.esys.android.balance.topUp.sbp.BalanceTopUpSbpFinishScreen;
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager;
import ru.telvotia.esys.android.common.bottomSheet.content.BottomSheetContentManager;
import ru.telvotia.esys.android.common.field.content.AutoScrolledValidatedTextInputFieldKt;
import ru.telvotia.esys.android.common.field.delegate.ValidatedTextInputFieldDelegate;
import ru.telvotia.esys.android.common.id.IdResultSender;
import ru.telvotia.esys.android.connection.details.changeTariff.components.SpeedSettingContentKt;
import ru.telvotia.esys.android.connection.details.changeTariff.components.TariffComponentsLambda;
import ru.telvotia.esys.android.core.bottomSheet.PhoneNumberExtensionBottomSheetContent;
import ru.telvotia.esys.android.core.list.LazyItemDecorator;
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyRowKt;
import ru.telvotia.esys.android.core.navigation.NavController;
import ru.telvotia.esys.android.notification.NotificationLambda;
import ru.telvotia.esys.android.user.profile.avatar.AvatarBottomSheet;
import ru.telvotia.esys.android.widgets.balance.BalanceWidgetActivity;

import scroll.ScrollState;

import serialization.Json;
import serialization.JsonSerializer;

import slider.SpeedSliderState;

import text.AnnotatedString;
import text.TextLayoutResult;

import timeout.TimeoutPlugin;

import units.Density;

public final class PhoneNumberSwitchLambda implements Function1 {
    /**
     * Picks the branch in invoke. It is not range-checked, so any value outside 0 to 7, not only
     * 8, runs the HTTP client setup in the default branch.
     */
    public final int kind;
    /**
     * The three captured slots are typed only by the branch that reads them, and a slot's type
     * changes with kind. For example, first is an AnnotatedString for kind 0 but the
     * AuthNetworkClient for the HTTP setup.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General form: ordinal becomes kind, so the three objects passed must have the types that
     * kind's branch casts to.
     */
    public PhoneNumberSwitchLambda(Object first, Object second, Object third, int ordinal) {
        this.kind = ordinal;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 8. The slots are filled out of parameter order: the endpoint goes to second and
     * the client to first. The Json stored in third is read back as a JsonSerializer, so the
     * object passed must also be one.
     */
    public PhoneNumberSwitchLambda(String second, AuthNetworkClient first, Json third) {
        this.kind = 8;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each branch returns whatever its helper returns. arg is cast without a check, so an
        // argument of the wrong type throws ClassCastException before the helper runs.
        switch (kind) {
            case 0:
                return AuthPhoneNumberScreenKt.onReferenceTextClick((AnnotatedString) first, (String) second, (NavController) third, (Integer) arg);
            case 1:
                return BalanceTopUpSbpFinishScreen.handleRedirect((BalanceTopUpSbpFinishScreen) first, (n1_2) second, (NavController) third, (String) arg);
            case 2:
                return AutoScrolledValidatedTextInputFieldKt.onTextLayoutChanged((ValidatedTextInputFieldDelegate) first, (CoroutineScope) second, (ScrollState) third, (TextLayoutResult) arg);
            case 3:
                return SpeedSettingContentKt.buildSpeedAnchors((List) first, (SpeedSliderState) second, (n1_2) third, (Density) arg);
            case 4:
                return PhoneNumberExtensionBottomSheetContent.sendResultAndNavigateUp((IdResultSender) first, (PhoneNumberExtensionBottomSheetContent) second, (BottomSheetContentManager) third, (PhoneNumberExtension) arg);
            case 5:
                return StatefulLazyRowKt.populateLazyRow((v3_2) first, (v3_2) second, (LazyItemDecorator) third, (EditorContainerItem) arg);
            case 6:
                return AvatarBottomSheet.handleActivityResult((n1_2) first, (AvatarBottomSheet) second, (BottomSheetManager) third, (ActivityResult) arg);
            case 7:
                return BalanceWidgetActivity.submitPinCode((BalanceWidgetActivity) first, (n1_2) second, (n1_2) third, (String) arg);
            default:
                {
                    // Configures the HTTP client: sets its flag and installs the plugins with their settings
                    String endpoint = (String) second;
                    AuthNetworkClient client = (AuthNetworkClient) first;
                    JsonSerializer serializer = (JsonSerializer) third;
                    // The config object passed in is changed in place, and every plugin below is
                    // installed on it.
                    HttpClientConfig config = (HttpClientConfig) arg;
                    int flags = AuthNetworkClient.flags;
                    config.expectSuccess = true;
                    // The default-request settings come from the endpoint and the client. The
                    // RequestLambda is wrapped in a PluginConfigLambda before it is installed.
                    RequestLambda requestLambda = new RequestLambda(29, endpoint, client);
                    FlowDispatcher defaultRequestDispatcher = DefaultRequestSupport.dispatcher;
                    config.install(DefaultRequestPlugin.plugin, new PluginConfigLambda(requestLambda, 0));
                    // The same client object is captured by three NetworkClientLambda configs, for
                    // the cookie, redirect and last plugins. They differ only in the kind passed:
                    // 5, 6 and 7.
                    NetworkClientLambda cookiesConfig = new NetworkClientLambda(client, 5);
                    FlowDispatcher cookiesDispatcher = CookiesPlugin.dispatcher;
                    config.install(CookiesPlugin.plugin, cookiesConfig);
                    // Content negotiation is installed through installDefault, with no config
                    // block of its own, unlike the other plugins.
                    HttpClientConfig.installDefault(config, ContentNegotiationPlugin.plugin);
                    config.install(RequestPlugin.plugin, new NotificationLambda(23));
                    config.install(RedirectPlugin.plugin, new NetworkClientLambda(client, 6));
                    // The timeout config is the only one that captures the serializer.
                    config.install(TimeoutPlugin.plugin, new TariffComponentsLambda(12, serializer));
                    config.install(h_2.c, new NetworkClientLambda(client, 7));
                    // The result is Unit because the work lies in the changes made to config.
                    return Unit.INSTANCE;
                }
        }
    }
}
