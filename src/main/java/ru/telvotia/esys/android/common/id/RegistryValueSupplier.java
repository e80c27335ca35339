/*
 * Returns the result of one of thirty zero-argument calls, chosen by the index fixed at
 * construction. These cover an id registry and result sender, shimmer and system UI helpers,
 * navigation and overlay managers, security storage providers, the notification manager and
 * initial states for several screens. The index is the only state, so each invoke simply repeats
 * the selected call.
 */
package ru.telvotia.esys.android.common.id;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.common.shimmer.ShimmerProviderKt;
import ru.telvotia.esys.android.common.system.SystemLayerOrderKt;
import ru.telvotia.esys.android.common.system.SystemUiControllerKt;
import ru.telvotia.esys.android.connection.details.changeTariff.components.ChangeTariffTopBarKt;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ConnectPackContentDelegateKt;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexPackAdapterDelegate;
import ru.telvotia.esys.android.core.content.image.LoadingImageKt;
import ru.telvotia.esys.android.core.navigation.NavControllerKt;
import ru.telvotia.esys.android.core.overlay.OverlayManagerKt;
import ru.telvotia.esys.android.core.strorage.AndroidSecurityStorage;
import ru.telvotia.esys.android.create.statement.CreateStatementScreenKt;
import ru.telvotia.esys.android.feedback.FeedbackScreenKt;
import ru.telvotia.esys.android.promos.details.PromoDetailsScreenKt;
import ru.telvotia.esys.android.push.PushNotification;
import ru.telvotia.esys.android.service.details.ServiceDetailsScreenKt;
import ru.telvotia.esys.android.setting.changePinCode.ChangePinCodeScreen;
import ru.telvotia.esys.android.statement.details.StatementDetailsScreenKt;
import ru.telvotia.esys.android.statistics.requestReport.RequestReportScreenKt;

// switchIndex selects which no-argument factory is called
public final class RegistryValueSupplier implements Function0 {
    /**
     * The index never changes after construction, so one instance always yields the same kind of
     * value.
     */
    public final int switchIndex;

    public RegistryValueSupplier(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return IdRegistryKt.createIdRegistry();
            case 1:
                // The only branch that builds its value with new here, so each call returns a
                // distinct IdResultSender.
                return new IdResultSender();
            case 2:
                return ShimmerProviderKt.createShimmerProvider();
            case 3:
                return SystemLayerOrderKt.defaultSystemLayerOrder();
            case 4:
                return SystemUiControllerKt.createSystemUiController();
            case 5:
                // Indices 5 to 8 return fixed defaults from their screens' helpers instead of
                // building a component.
                return ChangeTariffTopBarKt.doNothing();
            case 6:
                return ConnectPackContentDelegateKt.defaultLoading();
            case 7:
                return ZaltarexPackAdapterDelegate.alwaysTrue();
            case 8:
                return LoadingImageKt.emptyUnit();
            case 9:
                return NavControllerKt.defaultNavController();
            case 10:
                return OverlayManagerKt.createOverlayManager();
            case 11:
                // Indices 11 to 13 call AndroidSecurityStorage providers. There is no try or
                // catch, so any exception those providers throw propagates out of invoke.
                return AndroidSecurityStorage.provideSecretKeyFactory();
            case 12:
                return AndroidSecurityStorage.provideAead();
            case 13:
                return AndroidSecurityStorage.provideKeyStore();
            case 14:
                // Indices 14 to 19 each return a separate error state for the create statement
                // screen, so six suppliers yield six independent states.
                return CreateStatementScreenKt.createTextErrorState();
            case 15:
                return CreateStatementScreenKt.createConnectionErrorState();
            case 16:
                return CreateStatementScreenKt.createDirectionTypeErrorState();
            case 17:
                return CreateStatementScreenKt.createStatementTypeErrorState();
            case 18:
                return CreateStatementScreenKt.createRecalculationErrorState();
            case 19:
                return CreateStatementScreenKt.createPeriodErrorState();
            case 20:
                // Indices 20 and 21 give the feedback screen a state starting at null and one
                // starting at false, as the factory names indicate.
                return FeedbackScreenKt.createNullState();
            case 21:
                return FeedbackScreenKt.createFalseState();
            case 22:
                return PromoDetailsScreenKt.createTopHeightState();
            case 23:
                return PushNotification.getNotificationManager2();
            case 24:
                return ServiceDetailsScreenKt.createInitialState();
            case 25:
                return ChangePinCodeScreen.createPageState();
            case 26:
                return ChangePinCodeScreen.createEmptyHolder();
            case 27:
                return StatementDetailsScreenKt.createTopHeightState();
            case 28:
                return RequestReportScreenKt.createDiscountsState();
            // Every index above 28 or below 0 ends here and returns the nullable state, so an
            // out-of-range index is not rejected.
            default:
                return RequestReportScreenKt.createNullableState();
        }
    }
}
