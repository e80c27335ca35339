/*
 * Routes a single-argument callback to one of thirty static helpers, picked by the integer fixed
 * at construction. The helpers cover text, tariff, list, deep-link, story and notification code.
 * invoke casts the untyped argument to the type the chosen helper expects and returns that
 * helper's result unchanged. The selector is the only field and is final, so an instance holds no
 * other state.
 */
package ru.telvotia.esys.android.common.system;

import typography.TextLayoutData;

import drawing.ComposeDrawing;

import java.util.List;

import kotlin.jvm.functions.Function1;

import progress.ProgressEvent;

import app.notification.model.Notification2;

import macro.IxlaVioInfo;

import animation.TransitionScope;

import ru.telvotia.esys.android.common.text.AnimatedTextKt;
import ru.telvotia.esys.android.common.text.StatefulAnnotatedTextKt;
import ru.telvotia.esys.android.common.text.StatefulTextKt;
import ru.telvotia.esys.android.common.utils.UtilsKt;
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffScreen;
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffViewModel;
import ru.telvotia.esys.android.connection.details.changeTariff.components.SpeedSettingContentKt;
import ru.telvotia.esys.android.core.content.image.AnimatedIconKt;
import ru.telvotia.esys.android.core.list.delegate.PhoneNumberExtensionAdapterDelegate;
import ru.telvotia.esys.android.core.list.delegate.header.HeaderAdapterDelegate;
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListContainerKt;
import ru.telvotia.esys.android.core.producer.pagination.PaginationProducer;
import ru.telvotia.esys.android.core.utils.IxlaVioUtils;
import ru.telvotia.esys.android.create.statement.CreateStatementDeepLink;
import ru.telvotia.esys.android.deeplink.AppDeeplinkNavProcessor;
import ru.telvotia.esys.android.feedback.FeedbackDeepLink;
import ru.telvotia.esys.android.home.story.content.StoryContentDelegate;
import ru.telvotia.esys.android.notification.NotificationDecorator;
import ru.telvotia.esys.android.notification.NotificationViewModel;

public final class SystemCallbackDispatcher implements Function1 {
    /**
     * Values 0 to 28 each map to their own case; every other value, including negatives, reaches
     * the notification mapper in the default branch.
     */
    public final int selector;

    public SystemCallbackDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch casts value before the call, so an argument of the wrong type for the
        // selector throws ClassCastException here rather than inside the helper. A null passes
        // every cast and reaches the helper as is.
        switch (selector) {
            case 0:
                return SystemUiController.mapLayerData((SystemLayerData) value);
            case 1:
                return AnimatedTextKt.textTransitionSpec((TransitionScope) value);
            case 2:
                return AnimatedTextKt.ignoreTextLayout((TextLayoutData) value);
            case 3:
                return AnimatedTextKt.delegateTransitionSpec((TransitionScope) value);
            case 4:
                return AnimatedTextKt.ignoreDelegateTextLayout((TextLayoutData) value);
            case 5:
                return StatefulAnnotatedTextKt.ignoreTextLayout((TextLayoutData) value);
            case 6:
                return StatefulTextKt.ignoreTextLayout((TextLayoutData) value);
            case 7:
                return StatefulTextKt.ignoreDelegateTextLayout((TextLayoutData) value);
            case 8:
                return UtilsKt.handleProgressEvent((ProgressEvent) value);
            case 9:
                // Cases 9 to 12 pass the same kind of Integer to four ChangeTariffScreen offset
                // helpers, so only the selector decides which of slideIn, slideOut or their
                // reverse forms runs.
                return ChangeTariffScreen.slideInOffset((Integer) value);
            case 10:
                return ChangeTariffScreen.slideOutOffset((Integer) value);
            case 11:
                return ChangeTariffScreen.slideInReverseOffset((Integer) value);
            case 12:
                return ChangeTariffScreen.slideOutReverseOffset((Integer) value);
            case 13:
                // Cases 13 and 14 cast to a raw List, which checks only that value is a List; its
                // elements are not checked here.
                return ChangeTariffViewModel.mapTariffList((List) value);
            case 14:
                return ChangeTariffViewModel.mapOptionList((List) value);
            case 15:
                return SpeedSettingContentKt.formatSpeed((Float) value);
            case 16:
                return SpeedSettingContentKt.speedTransitionSpec((TransitionScope) value);
            case 17:
                return AnimatedIconKt.iconTransitionSpec((TransitionScope) value);
            case 18:
                return PhoneNumberExtensionAdapterDelegate.Companion.drawBackground((ComposeDrawing) value);
            case 19:
                return HeaderAdapterDelegate.drawHeader((ComposeDrawing) value);
            case 20:
                return LoadingLazyListContainerKt.loadingTransitionSpec((TransitionScope) value);
            case 21:
                // Case 21 passes value without a cast, so any object, null included, reaches
                // PaginationProducer.mapItem.
                return PaginationProducer.mapItem(value);
            case 22:
                return IxlaVioUtils.describeService((IxlaVioInfo) value);
            case 23:
                // Cases 23 to 25 pass an Integer to the mapIndex helpers of three different
                // deep-link classes; the selector alone picks which class handles it.
                return CreateStatementDeepLink.mapIndex((Integer) value);
            case 24:
                return AppDeeplinkNavProcessor.mapIndex((Integer) value);
            case 25:
                return FeedbackDeepLink.mapIndex((Integer) value);
            case 26:
                // Cases 26 and 27 pass the same Long to two StoryContentDelegate handlers; the
                // selector, not the value, decides between onTimerTick and onTimerFinished.
                return StoryContentDelegate.onTimerTick((Long) value);
            case 27:
                return StoryContentDelegate.onTimerFinished((Long) value);
            case 28:
                return NotificationDecorator.drawDecoration((ComposeDrawing) value);
            // The default branch covers selector 29 and any out-of-range value, so a wrong
            // selector only shows up as a ClassCastException when value is not a Notification2.
            default:
                return NotificationViewModel.mapNotification((Notification2) value);
        }
    }
}
