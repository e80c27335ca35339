/*
 * Packs one deferred job into a Runnable: the constructor stores a kind number and three untyped
 * arguments, and run casts them to the types its chosen branch expects and does that job. The
 * branches start emoji metadata loading on a given executor, update a media period queue, forward
 * media, DRM and format events to listeners, finish, start and cancel background work, forward
 * analytics calls, request a replay screen capture, and write trace context to a cache. Callers
 * must pair each kind with arguments of matching types, or the casts throw ClassCastException.
 */
package app.emoji;

import android.content.Context;
import android.database.Cursor;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import androidx.media3.common.v0_2;
import androidx.media3.exoplayer.c1_2;
import androidx.media3.exoplayer.t0_2;
import androidx.work.impl.WorkDatabase;

import com.google.common.collect.k1_2;
import com.google.common.collect.l0_2;
import com.google.common.collect.o0_2;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.impl.D0;
import io.appmetrica.analytics.impl.m1_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.sentry.n4_2;
import io.sentry.r5_2;
import io.sentry.u5_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import analytics.EventCollector;
import analytics.EventInfo;
import analytics.EventSink;
import analytics.FormatChangedEvent;
import analytics.QueueTracker;
import app.holder2.ChatMessageMapper;
import app.holder2.ReportBuilder;
import app.holder2.WorkId;
import app.holder2.WorkSpecQueries;
import checks.Intrinsics;
import drm.DrmEventDispatcher;
import drm.DrmListener;
import events.EventTarget;
import loader.BackgroundLoader;
import logging.impl.LazyKt;
import logs.WorkLog;
import platform.Versions;
import runtime.ExtraParams;
import source.MediaData;
import source.PeriodId;
import source.SourceListener;
import tasks.DurationFactory;
import util.WorkUtils;
import video.VideoController;
import video.VideoEventDispatcher;
import video.VideoListener;
import work.BuildersKt;
import work.WorkController;
import work.WorkLauncher;
import work.WorkListener;
import work.WorkProcessor;
import work.WorkRunner;
import work.WorkToken;

/**
 * Runs one of several deferred tasks; {@code mKind} selects the task and the other fields hold its arguments.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Chooses the branch in run; any value without its own case, such as 6, 9 or 16, runs the
     * default branch.
     */
    public final int mKind;

    /**
     * First argument, read as obj2 in run; mostly the object the branch acts on.
     */
    public final Object mTarget;

    /**
     * Second argument, read as obj3 in run.
     */
    public final Object mPayload;

    /**
     * Third argument, read as obj in run; for kind 0 it is the executor the load uses.
     */
    public final Object mExtra;

    /**
     * The kind comes last, after the three arguments, so argument order at call sites differs from
     * field order.
     */
    public TaskRunnable(Object target, Object payload, Object extra, int kind) {
        this.mKind = kind;
        this.mTarget = target;
        this.mPayload = payload;
        this.mExtra = extra;
    }

    @Override
    public final void run() {
        boolean reschedule;
        int i = this.mKind;
        Object obj = this.mExtra;
        Object obj2 = this.mTarget;
        Object obj3 = this.mPayload;
        switch (i) {
            case 0:
                BackgroundLoader backgroundLoader = (BackgroundLoader) obj2;
                BuildersKt callback = (BuildersKt) obj3;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) obj;
                // getClass calls here and below only dereference the value, throwing
                // NullPointerException on null; this one sits outside the try, so that exception
                // leaves run instead of reaching the callback.
                backgroundLoader.getClass();
                try {
                    // A missing font config becomes an exception so it takes the same failure path
                    // as a load error.
                    EmojiConfig config = LazyKt.findFontConfig(backgroundLoader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The cast expects the loader to be an EmailCodeResponse; any other type
                    // throws inside the try and is reported through the callback.
                    EmailCodeResponse emailCodeResponse = (EmailCodeResponse) config.loader;
                    // The executor is set under the loader's lock before load is called, so it is
                    // in place when loading starts.
                    synchronized (emailCodeResponse.lock) {
                        emailCodeResponse.executor = executor;
                    }
                    // Wrapping the callback makes the executor shut down once loading reports
                    // success or failure.
                    config.loader.load(new ExecutorShutdownCallback(callback, executor));
                    return;
                } catch (Throwable throwable) {
                    // When setup or load throws, the callback is told directly and the executor is
                    // shut down here.
                    callback.onFailed(throwable);
                    executor.shutdown();
                    return;
                }
            case 1:
                t0_2 owner = (t0_2) obj2;
                l0_2 periodList = (l0_2) obj3;
                PeriodId selectedPeriod = (PeriodId) obj;
                owner.getClass();
                // The tracker's queue is rebuilt from these entries on every call, replacing the
                // previous queue.
                k1_2 entryList = periodList.V();
                EventCollector collector = (EventCollector) owner.c;
                v0_2 player = collector.player;
                player.getClass();
                QueueTracker tracker = collector.queueTracker;
                tracker.getClass();
                tracker.queue = o0_2.o(entryList);
                // An empty list leaves firstPeriod and pendingPeriod unchanged and skips the null
                // check on selectedPeriod.
                if (!entryList.isEmpty()) {
                    tracker.firstPeriod = (PeriodId) entryList.get(0);
                    selectedPeriod.getClass();
                    tracker.pendingPeriod = selectedPeriod;
                }
                // currentPeriod is only computed while unset, so a value from an earlier call is
                // kept.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrent(player, tracker.queue, tracker.firstPeriod, tracker.periodInfo);
                }
                tracker.refresh(((androidx.media3.exoplayer.f0_2) player).w());
                return;
            // Unpacks a window index and period id from the pair and reports the exception as a
            // session error; pair.first must hold an Integer.
            case 2:
                ChatMessageMapper chatMessageMapper = (ChatMessageMapper) obj2;
                Pair pair = (Pair) obj3;
                Exception exc = (Exception) obj;
                EventSink sink = ((c1_2) chatMessageMapper.target).h;
                int windowIndex = ((Integer) pair.first).intValue();
                PeriodId periodId = (PeriodId) pair.second;
                EventCollector errorCollector = (EventCollector) sink;
                errorCollector.onSessionError(windowIndex, periodId, exc);
                return;
            // Reports a format change through the player's event collector with event id 1009 and
            // last argument 1; case 8 does the same with 1017 and 0.
            case 3:
                ReportBuilder reportBuilder = (ReportBuilder) obj2;
                androidx.media3.common.v_2 format = (androidx.media3.common.v_2) obj3;
                androidx.media3.exoplayer.h_2 evaluation = (androidx.media3.exoplayer.h_2) obj;
                androidx.media3.exoplayer.b0_2 componentListener = (androidx.media3.exoplayer.b0_2) reportBuilder.listener;
                int sdkInt = Versions.sdkInt;
                componentListener.getClass();
                androidx.media3.exoplayer.f0_2 exoPlayer = ((androidx.media3.exoplayer.b0_2) reportBuilder.listener).a;
                exoPlayer.getClass();
                EventCollector formatCollector = (EventCollector) exoPlayer.r;
                EventInfo eventInfo = formatCollector.currentEventInfo();
                formatCollector.sendEvent(eventInfo, 1009, new FormatChangedEvent(eventInfo, format, evaluation, 1));
                return;
            // Forwards a DRM session error using the dispatcher's own window index and period id.
            case 4:
                DrmEventDispatcher dispatcher = (DrmEventDispatcher) obj2;
                DrmListener drmListener = (DrmListener) obj3;
                Exception exc2 = (Exception) obj;
                drmListener.onSessionError(dispatcher.windowIndex, dispatcher.periodId, exc2);
                return;
            // Hands media data to the source listener for the target's window and period; periodId
            // must be a PeriodId.
            case 5:
                EventTarget eventTarget = (EventTarget) obj2;
                SourceListener sourceListener = (SourceListener) obj3;
                MediaData mediaData = (MediaData) obj;
                sourceListener.onMediaData(eventTarget.windowIndex, (PeriodId) eventTarget.periodId, mediaData);
                return;
            case 7:
                VideoController videoController = (VideoController) obj2;
                videoController.update();
                return;
            // Video counterpart of case 3: the listener must be a b0_2, whose player supplies the
            // event collector.
            case 8:
                VideoEventDispatcher videoDispatcher = (VideoEventDispatcher) obj2;
                androidx.media3.common.v_2 videoFormat = (androidx.media3.common.v_2) obj3;
                androidx.media3.exoplayer.h_2 videoEvaluation = (androidx.media3.exoplayer.h_2) obj;
                videoDispatcher.getClass();
                int sdkInt2 = Versions.sdkInt;
                VideoListener videoListener = videoDispatcher.listener;
                videoListener.getClass();
                androidx.media3.exoplayer.f0_2 videoPlayer = ((androidx.media3.exoplayer.b0_2) videoListener).a;
                videoPlayer.getClass();
                EventCollector videoCollector = (EventCollector) videoPlayer.r;
                EventInfo videoEventInfo = videoCollector.currentEventInfo();
                videoCollector.sendEvent(videoEventInfo, 1017, new FormatChangedEvent(videoEventInfo, videoFormat, videoEvaluation, 0));
                return;
            // Finishes one work run: the future's result says whether to reschedule, and listeners
            // are told while the processor's lock is held.
            case 10:
                WorkProcessor processor = (WorkProcessor) obj2;
                com.google.common.util.concurrent.d_2 future = (com.google.common.util.concurrent.d_2) obj3;
                WorkRunner runner = (WorkRunner) obj;
                String tag = WorkProcessor.TAG;
                processor.getClass();
                try {
                    // get blocks until the future completes; it runs before the lock is taken, so
                    // the wait does not hold up other users of the lock.
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                    // Interruption or a failed future counts as reschedule = true.
                    reschedule = true;
                }
                synchronized (processor.lock) {
                    WorkId workId = WorkUtils.toWorkId(runner.workSpec);
                    String workSpecId = workId.id;
                    // The runner is removed only if it is still the one registered for this id, so
                    // a newer runner under the same id stays.
                    if (processor.getRunner(workSpecId) == runner) {
                        processor.removeRunner(workSpecId);
                    }
                    WorkLog.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    Iterator it = processor.listeners.iterator();
                    while (it.hasNext()) {
                        ((WorkListener) it.next()).onExecuted(workId, reschedule);
                    }
                }
                return;
            // Starts work for the token with the given extras through the launcher's processor.
            case 11:
                WorkLauncher launcher = (WorkLauncher) obj2;
                WorkToken token = (WorkToken) obj3;
                ExtraParams extras = (ExtraParams) obj;
                launcher.processor.startWork(token, extras);
                return;
            // Cancels each work spec linked to the given name whose state is not 2, 3 or 5.
            case 12:
                WorkDatabase workDatabase = (WorkDatabase) obj2;
                String workName = (String) obj3;
                WorkController controller = (WorkController) obj;
                WorkSpecQueries queries = workDatabase.h();
                queries.getClass();
                androidx.room.e0_2 statement = androidx.room.e0_2.h(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                // Binds the name to the query's single placeholder at index 1.
                statement.t(1, workName);
                androidx.room.a0_2 roomDatabase = queries.database;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = WorkUtils.query(roomDatabase, statement, false);
                ArrayList ids;
                // All ids are read into a list first; the finally block closes the cursor and
                // releases the statement even if reading fails.
                try {
                    ids = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                // Cancellation starts only after the cursor is closed; an empty result cancels
                // nothing.
                Iterator it2 = ids.iterator();
                while (it2.hasNext()) {
                    DurationFactory.cancel(controller, (String) it2.next());
                }
                return;
            case 13:
                D0.a((D0) obj2, (PluginErrorDetails) obj3, (String) obj);
                return;
            case 14:
                m1_2 reporter = (m1_2) obj2;
                reporter.b((Context) obj3, (AppMetricaConfig) obj);
                return;
            case 15:
                io.sentry.android.replay.q_2 replay = (io.sentry.android.replay.q_2) obj2;
                Window window = (Window) obj3;
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(replay, "this$0");
                try {
                    // Flag l is cleared before the capture request; if the request throws, a
                    // warning is logged and flag n is cleared too.
                    replay.l.set(false);
                    // Copies the window into replay.i and passes the result to an h_2 built from
                    // replay and view, run on replay.c.b.
                    PixelCopy.request(window, replay.i, new io.sentry.android.core.internal.util.h_2(1, replay, view), replay.c.b);
                } catch (Throwable throwable) {
                    replay.b.getLogger().e(n4_2.WARNING, "Failed to capture replay recording", throwable);
                    replay.n.set(false);
                }
                return;
            // Writes trace context to the cache as trace.json: the payload if given, otherwise one
            // built from the scope.
            default:
                io.sentry.cache.f_2 cache = (io.sentry.cache.f_2) obj2;
                io.sentry.v0_2 scope = (io.sentry.v0_2) obj;
                if (((r5_2) obj3) == null) {
                    cache.getClass();
                    // With no payload, ids come from the scope's u() and the new context gets the
                    // values default and auto.
                    androidx.fragment.app.g_2 traceIds = scope.u();
                    r5_2 traceContext = new r5_2((io.sentry.protocol.s_2) traceIds.b, (u5_2) traceIds.c, "default", null);
                    traceContext.i = "auto";
                    cache.e(traceContext, "trace.json");
                } else {
                    cache.e((r5_2) obj3, "trace.json");
                }
                return;
        }
    }
}
