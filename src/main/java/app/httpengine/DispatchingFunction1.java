/*
 * Packs many one-argument callbacks into one Function1 class. The integer kind, fixed at
 * construction, picks which body invoke runs, and arg1 and arg2 hold the values that body
 * captured. Kinds 0 to 8 serve HTTP and concurrency plumbing: raising a failure event, merging
 * headers, matching header entries, encoding a form parameter, passing a close cause to two
 * channels, binding a native scheduler, removing a posted Runnable and releasing a mutex. Kinds 9
 * to 28 cast their arguments and forward them to UI and feature helpers, and any other kind
 * configures a default request for AuthNetworkClient.
 */
package app.httpengine;

import app.activityresult.ActivityResult;

import android.content.Context;

import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.r0_2;
import androidx.compose.runtime.u0_2;
import androidx.compose.runtime.v3_2;

import app.event.AccountManager;
import app.network.files.AuthNetworkClient;
import app.model.AppLocale;
import app.ui.mainthread.HandlerDispatcher;

import builders.RequestBuilder;

import checks.Intrinsics;

import client.HttpClient;

import com.google.common.collect.v_2;

import content.FlowSignal;

import drawing.ComposeDrawing;
import drawing.DrawContext;

import editor.EditorContainerItem;

import events.ClientEvents;

import focus.FocusStateHolder;

import forms.EncodingOption;
import forms.FormEncoder;

import http.ContentDescriptor;
import http.HeaderValue;
import http.HeadersBuilder;
import http.Parameter;
import http.PercentEncoding;
import http.StandardHeaders;
import http.TextFieldState;
import http.TransitionPair;
import http.UrlEncoding;

import interaction.ActionEvent;

import io.ktor.utils.io.a0_2;
import io.ktor.utils.io.k_2;
import io.ktor.utils.io.w_2;
import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.q_2;

import lang.ProgressEvent;

import metrics.ConnectionDetailsEvent;
import metrics.ScreenMetrics;

import negotiation.HeaderEntry;

import relocation.ViewRequester;

import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import remote.RemoteDataSource;
import remote.RemoteRequestExecutor;
import remote.SchedulerCallback;

import requests.BuildersKt;

import ru.telvotia.esys.android.AppUpdateEffectKt;
import ru.telvotia.esys.android.account.AccountDeeplinkNavProcessor;
import ru.telvotia.esys.android.balance.topUp.bank.BalanceTopUpBankFinishScreen;
import ru.telvotia.esys.android.chat.view.TextMessageContentKt;
import ru.telvotia.esys.android.common.backpress.BackPressedConsumer;
import ru.telvotia.esys.android.common.backpress.BackPressedEffectKt;
import ru.telvotia.esys.android.common.backpress.BackPressedRegistry;
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager;
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffectKt;
import ru.telvotia.esys.android.common.calendar.CalendarState;
import ru.telvotia.esys.android.common.calendar.month.CommonCalendarMonthContent;
import ru.telvotia.esys.android.common.field.content.AutoScrolledValidatedTextInputFieldKt;
import ru.telvotia.esys.android.common.text.HorizontalSoftOverflowTextKt;
import ru.telvotia.esys.android.connection.details.changeTariff.components.SpeedSettingContentKt;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexCinemaAdapterDelegate;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexPackAdapterDelegate;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex.ZaltarexPackItem;
import ru.telvotia.esys.android.core.navigation.NavController;
import ru.telvotia.esys.android.core.pinCode.PinCodeKt;
import ru.telvotia.esys.android.date.picker.DatePickerScreen;
import ru.telvotia.esys.android.home.story.StoryAdapterDelegate;
import ru.telvotia.esys.android.home.story.content.StoryContentKt;
import ru.telvotia.esys.android.notification.SwitchFunction;
import ru.telvotia.esys.android.statistics.views.ChartKt;
import ru.telvotia.esys.android.user.profile.avatar.AvatarBottomSheet;
import ru.telvotia.esys.android.user.profile.avatar.ImageViewerScreen;
import ru.telvotia.esys.android.user.profile.avatar.ImageViewerViewModel;
import ru.telvotia.esys.android.widgets.balance.BalanceWidgetActivity;

import scopes.CoroutineScope;

import billing.StatsResponse;

import app.storage.StorageKeys;

import stories.StoryModel;

import sync.LockWaiter;
import sync.Mutex2;

import textlayout.TextLayout;

import app.errorcontext.EdgeToEdgeBase;

import update.UpdateManager;

import updateflow.UpdateState;

import widget.WidgetEvent;

// Single-argument lambda whose body is chosen by kind; arg1 and arg2 are the captured values.
public final class DispatchingFunction1 implements Function1 {
    /**
     * Values 0 to 28 have their own case; every other value, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * arg1 and arg2 are cast to whatever the chosen case expects, so a value of the wrong type
     * fails with ClassCastException only when invoke runs, not at construction; case 0 never reads
     * arg2.
     */
    public final Object arg1;
    public final Object arg2;

    public DispatchingFunction1(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                HttpClient client = (HttpClient) arg1;
                Throwable cause = (Throwable) obj;
                // obj is a completion cause, and null means normal completion, so only a real
                // failure raises FAILED on the client's monitor.
                if (cause != null) {
                    client.monitor.raise(ClientEvents.FAILED);
                }
                return Unit.INSTANCE;
            case 1:
                TransitionPair headers = (TransitionPair) arg1;
                FlowSignal content = (FlowSignal) arg2;
                HeadersBuilder headersBuilder = (HeadersBuilder) obj;
                Set headerNames = EngineUtilsKt.HEADER_NAMES;
                Intrinsics.checkNotNullParameter(headersBuilder, "$this$buildHeaders");
                // The request's own headers are added before the content's headers, so the builder
                // receives them in that order.
                headersBuilder.appendAll(headers);
                headersBuilder.appendAll(content.getHeaders());
                return Unit.INSTANCE;
            case 2:
                HeaderValue newHeader = (HeaderValue) arg1;
                ContentDescriptor newContent = (ContentDescriptor) arg2;
                HeaderEntry entry = (HeaderEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                HeaderValue existingHeader = entry.header;
                // Works as a predicate over existing entries: it is true only when the entry's
                // header value equals the new header's value and v_2.B also holds for the existing
                // header and the new content.
                return Boolean.valueOf(Intrinsics.areEqual(existingHeader.value, newHeader.value) && v_2.B(existingHeader, newContent));
            case 3:
                FormEncoder format = (FormEncoder) arg1;
                EncodingOption encodingOption = (EncodingOption) arg2;
                Parameter param = (Parameter) obj;
                Intrinsics.checkNotNullParameter(param, "it");
                // The parameter name is appended as it is; only the value after '=' goes through
                // encoding.
                StringBuilder append = new StringBuilder().append(param.name).append('=');
                format.getClass();
                // Ordinal 0 encodes the value only when shouldEncode reports that it needs it,
                // ordinal 1 always URL-encodes, ordinal 2 percent-encodes with the false flag, and
                // any further constant throws NoWhenBranchMatchedException.
                int ordinal = encodingOption.ordinal();
                String str = param.value;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        str = PercentEncoding.encode(str, false);
                    } else {
                        str = UrlEncoding.encode(str);
                    }
                } else {
                    Set reservedChars = UrlEncoding.RESERVED;
                    Intrinsics.checkNotNullParameter(str, "<this>");
                    if (UrlEncoding.shouldEncode(str)) {
                        str = UrlEncoding.encode(str);
                    }
                }
                return append.append(str).toString();
            case 4:
                w_2 channel = (w_2) arg1;
                w_2 otherChannel = (w_2) arg2;
                Throwable closeCause = (Throwable) obj;
                // A null cause means a normal close, so only a failure is passed on, and it goes
                // to both channels so neither is left open.
                if (closeCause != null) {
                    a0_2.a(channel, closeCause);
                    a0_2.a(otherChannel, closeCause);
                }
                return Unit.INSTANCE;
            case 5:
                k_2 firstTarget = (k_2) arg1;
                k_2 secondTarget = (k_2) arg2;
                Throwable cancelCause = (Throwable) obj;
                // As in kind 4, only a non-null cause is forwarded, and both targets receive the
                // same throwable.
                if (cancelCause != null) {
                    firstTarget.a(cancelCause);
                    secondTarget.a(cancelCause);
                }
                return Unit.INSTANCE;
            case 6:
                NativePointer pointer = (NativePointer) arg1;
                RemoteRequestExecutor owner = (RemoteRequestExecutor) arg2;
                NativePointer scheduler = (NativePointer) obj;
                Intrinsics.checkNotNullParameter(scheduler, "scheduler");
                // The result's first item is the native pointer that gets wrapped in a
                // SchedulerCallback for owner, and its second item is the flag that is returned
                // next to the bound data source.
                ProgressEvent result = q_2.k(pointer, scheduler);
                NativePointer nativePointer = (NativePointer) result.first;
                boolean sendingEnabled = (Boolean) result.second;
                SchedulerCallback callback = new SchedulerCallback(owner, nativePointer);
                RemoteDataSource dataSource = callback.bind(owner);
                // The callback goes to EdgeToEdgeBase.release only after bind has produced the
                // data source from it.
                EdgeToEdgeBase.release(callback);
                return new ProgressEvent(dataSource, Boolean.valueOf(sendingEnabled));
            case 7:
                HandlerDispatcher handler = (HandlerDispatcher) arg1;
                Runnable task = (Runnable) arg2;
                Throwable it = (Throwable) obj;
                // The task is removed whatever the throwable holds, null included, so a finished
                // or cancelled wait leaves no queued Runnable on the handler.
                handler.handler.removeCallbacks(task);
                return Unit.INSTANCE;
            case 8:
                Mutex2 mutex = (Mutex2) arg1;
                LockWaiter owner2 = (LockWaiter) arg2;
                Throwable it2 = (Throwable) obj;
                // Unlocks with the waiter's owner token for any throwable value, null included.
                mutex.unlock(owner2.owner);
                return Unit.INSTANCE;
            case 9:
                // Kinds 9 to 28 only cast and forward, and each line fixes the argument order. For
                // example, kind 12 passes obj, arg2 and then arg1, so its arg1 must be the List
                // and its arg2 the String.
                return AppUpdateEffectKt.registerUpdateListener((UpdateManager) arg1, (UpdateState) arg2, (r0_2) obj);
            case 10:
                Integer channelId = (Integer) arg1;
                Long subscriptionId = (Long) arg2;
                Integer accountId = (Integer) obj;
                return AccountDeeplinkNavProcessor.createScreen(channelId, subscriptionId, accountId);
            case 11:
                String paymentLink = (String) obj;
                return BalanceTopUpBankFinishScreen.handlePaymentLink((NavController) arg1, (BalanceTopUpBankFinishScreen) arg2, paymentLink);
            case 12:
                return TextMessageContentKt.openLinkAt((Integer) obj, (String) arg2, (List) arg1);
            case 13:
                r0_2 registryHandle = (r0_2) obj;
                return BackPressedEffectKt.registerAndDispose((BackPressedRegistry) arg1, (BackPressedConsumer) arg2, registryHandle);
            case 14:
                r0_2 bindingHandle = (r0_2) obj;
                return BindBottomSheetEffectKt.createBindEffect((int[]) arg1, (BottomSheetManager) arg2, bindingHandle);
            case 15:
                return AutoScrolledValidatedTextInputFieldKt.bringIntoViewOnFocus((CoroutineScope) arg1, (ViewRequester) arg2, (FocusStateHolder) obj);
            case 16:
                return HorizontalSoftOverflowTextKt.drawSoftOverflow((n1_2) arg1, (TextLayout) arg2, (DrawContext) obj);
            case 17:
                return SpeedSettingContentKt.updateSliderWidth((ScreenMetrics) arg1, (n1_2) arg2, (ConnectionDetailsEvent) obj);
            case 18:
                return ZaltarexCinemaAdapterDelegate.onPackChecked((ZaltarexCinemaAdapterDelegate) arg1, (ZaltarexPackItem) arg2,
                        (Boolean) obj);
            case 19:
                return ZaltarexPackAdapterDelegate.onPackChecked((ZaltarexPackAdapterDelegate) arg1, (ZaltarexPackItem) arg2,
                        (Boolean) obj);
            case 20:
                return PinCodeKt.animatePressScale((u0_2) arg1, (v3_2) arg2, (ActionEvent) obj);
            case 21:
                return DatePickerScreen.bindMonthContent((CalendarState) arg1, (CommonCalendarMonthContent) arg2, (EditorContainerItem) obj);
            case 22:
                return StoryAdapterDelegate.onStoryInteraction((StoryAdapterDelegate) arg1, (StoryModel) arg2, (ActionEvent) obj);
            case 23:
                // The second type is written with its full package because a q_2 from another
                // package is already imported in this file.
                return StoryContentKt.createPlayerView((Context) arg1, (androidx.media3.exoplayer.q_2) arg2, (Context) obj);
            case 24:
                return ChartKt.drawChart((StatsResponse) arg1, (List) arg2, (ComposeDrawing) obj);
            case 25:
                return AvatarBottomSheet.onImagePicked((AvatarBottomSheet) arg1, (BottomSheetManager) arg2, (ActivityResult) obj);
            case 26:
                return ImageViewerScreen.onCropResult((n1_2) arg1, (ImageViewerViewModel) arg2, (ActivityResult) obj);
            case 27:
                return ImageViewerScreen.onViewportSizeChanged((ScreenMetrics) arg1, (ImageViewerViewModel) arg2, (ConnectionDetailsEvent) obj);
            case 28:
                return BalanceWidgetActivity.onWidgetEvent((BalanceWidgetActivity) arg1, (CoroutineScope) arg2, (WidgetEvent) obj);
            default:
                // Reached for every kind not handled above; obj is the RequestBuilder being set up
                // as the client's default request.
                String remoteEndpoint = (String) arg1;
                AuthNetworkClient owner3 = (AuthNetworkClient) arg2;
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                int counter = AuthNetworkClient.counter;
                Intrinsics.checkNotNullParameter(requestBuilder, "$this$defaultRequest");
                Intrinsics.checkNotNullParameter(remoteEndpoint, "value");
                TextFieldState url = requestBuilder.url;
                url.getClass();
                // The same endpoint string becomes the URL host and, just below, the explicit Host
                // header, so the two always agree.
                url.host = remoteEndpoint;
                List standardHeaders = StandardHeaders.NAMES;
                BuildersKt.header(requestBuilder, "Host", remoteEndpoint);
                // The stored locale name, or RUSSIAN when none is stored, is mapped through
                // AppLocale.valueOf, and that locale's languageTag is sent.
                BuildersKt.header(requestBuilder, "Content-Language", AppLocale.valueOf(owner3.credentials.prefs.get("key_locale", "RUSSIAN")).languageTag);
                AccountManager accountManager = owner3.credentials;
                String userAgent = accountManager.prefs.get("key_user_agent", "");
                // An empty stored user agent is turned into null so that no User-Agent header is
                // added; any non-empty value is sent unchanged.
                if (userAgent.length() == 0) {
                    userAgent = null;
                }
                if (userAgent != null) {
                    BuildersKt.header(requestBuilder, "User-Agent", userAgent);
                }
                // Runs after the host has been assigned, so whatever SwitchFunction(24) does to
                // url sees the new host.
                new SwitchFunction(24).invoke(url);
                // The session value is read from token storage each time this default request is
                // built; a null value adds no header.
                String sessionCookie = (String) StorageKeys.sessionKey.read(accountManager.tokenStorage);
                if (sessionCookie != null) {
                    BuildersKt.header(requestBuilder, "Set-Cookie", sessionCookie);
                }
                return Unit.INSTANCE;
        }
    }
}
