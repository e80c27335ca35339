/*
 * Packs a deferred action into a single Runnable. The creator fixes taskId, target and argument,
 * and run later switches on taskId, casts both objects to the types that case expects and does
 * that case's work on whatever thread executes it. The cases forward to activity, executor,
 * translation, font, strict-mode, media player, DRM, surface, Room, WorkManager, JobService and
 * analytics code. Nothing is shared between cases beyond the two stored objects.
 */
package app.ui.compat;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Surface;

import androidx.fragment.app.strictmode.Violation;
import androidx.media3.common.a1_2;
import androidx.media3.common.j1_2;
import androidx.media3.common.v_2;
import androidx.media3.common.y0_2;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.b0_2;
import androidx.media3.exoplayer.d0_2;
import androidx.media3.exoplayer.d1_2;
import androidx.media3.exoplayer.f0_2;
import androidx.media3.exoplayer.f1_2;
import androidx.media3.exoplayer.h1_2;
import androidx.media3.exoplayer.j0_2;
import androidx.media3.exoplayer.m0_2;

import analytics.ErrorEvent;
import analytics.EventDispatcher;
import analytics.EventTime;
import analytics.TextEvent;
import app.callbacks.MultiTypeCallback;
import app.holder2.ReportBuilder;
import collections.SafeIterator;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadInitializer;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadJob;
import consumers.ValueConsumer;
import core.Checks;
import core.Message;
import core.WorkManagerHolder;
import drm.ListenerRegistration;
import drm.SessionManager;
import events.EventSender;
import extractor.DurationSource;
import extractor.UnsetDuration;
import fonts.FontCallback;

import io.appmetrica.analytics.impl.D0;
import io.appmetrica.analytics.impl.Hb;
import io.appmetrica.analytics.impl.S;
import io.appmetrica.analytics.impl.w0_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import listeners.Listener;
import mediasource.ClippedSource;
import mediasource.MediaPeriodId;
import mediasource.PlaybackSession;
import mediautil.MediaLog;
import mediautil.MediaUtil;
import mediautil.ValueProvider;
import results.Result;
import runtime.Intrinsics;
import strictmode.StrictModePolicy;
import strictmode.StrictModeRegistry;
import support.SerialExecutor;
import translation.ViewTranslationHelper;
import translation.ViewTranslationResponses;
import video.ErrorReporter;
import video.ResourceHolder;
import video.SessionDispatcher;
import videosurface.VideoSurfaceHolder;
import workutil.DurationFactory;

/** Runs one of several deferred tasks, selected by {@code taskId}, on a target and an argument. */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run; it is final like target and argument, so an instance performs the
     * same action every time it runs.
     */
    public final int taskId;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case casts target and argument to its own types, so a taskId paired with objects of
        // other types makes run throw ClassCastException. Ids with no case of their own, such as 4
        // and 12, reach the default branch.
        switch (taskId) {
            case 0:
                HostActivity._access$addObserverForBackInvoker((HostActivity) this.target, (BackDispatcher) this.argument);
                return;
            case 1:
                {
                    SerialExecutor executor = (SerialExecutor) this.target;
                    Runnable command = (Runnable) this.argument;
                    // getClass is called only to throw NullPointerException at this point if the
                    // executor is null.
                    executor.getClass();
                    // The finally block reports completion to the executor even when the command
                    // throws, so that bookkeeping still runs and the exception still propagates.
                    try {
                        command.run();
                    } finally {
                        executor.onTaskFinished();
                    }
                    return;
                }
            case 2:
                ViewTranslationHelper.applyResponses((ViewTranslationResponses) this.target, (LongSparseArray) this.argument);
                return;
            case 3:
                ((FontCallback) this.target).onTypefaceLoaded((Typeface) this.argument);
                return;
            case 5:
                {
                    String name = (String) this.target;
                    Violation violation = (Violation) this.argument;
                    StrictModePolicy policy = StrictModeRegistry.defaultPolicy;
                    Intrinsics.checkNotNullParameter(violation, "$violation");
                    // Logs the violation with the given name and then throws it, so this case
                    // never returns normally and the thread running it fails.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, violation);
                    throw violation;
                }
            case 6:
                {
                    // provide is evaluated on the thread running this task, and its result is
                    // handed straight to the consumer.
                    ValueProvider provider = (ValueProvider) this.target;
                    ((ValueConsumer) this.argument).accept(provider.provide());
                    return;
                }
            case 7:
                {
                    f0_2 player = (f0_2) this.target;
                    j0_2 update = (j0_2) this.argument;
                    // pendingAcks is what remains after subtracting update.c, and the update's
                    // timeline and position are applied only once it reaches zero. For example, 3
                    // pending minus 2 leaves 1, so this update stops after copying its flags.
                    int pendingAcks = player.G -= update.c;
                    // These copies are made for every update, even while pendingAcks is above
                    // zero, so the later update that brings the count to zero carries them into T.
                    if (update.d) {
                        player.H = update.e;
                        player.I = true;
                    }
                    if (update.f) {
                        player.J = update.g;
                    }
                    if (pendingAcks == 0) {
                        a1_2 newTimeline = update.b.a;
                        // h0 and i0 are reset to -1 and 0 only when the stored timeline's q() is
                        // false and the new timeline's q() is true.
                        if (!player.g0.a.q() && newTimeline.q()) {
                            player.h0 = -1;
                            player.i0 = 0L;
                        }
                        if (!newTimeline.q()) {
                            List timelines = Arrays.asList(((h1_2) newTimeline).h);
                            // The new timeline must hold exactly one entry per element of o; a
                            // mismatch fails here, before any element is reassigned.
                            Checks.checkState(timelines.size() == player.o.size());
                            for (int i = 0; i < timelines.size(); i++) {
                                ((d0_2) player.o.get(i)).b = (a1_2) timelines.get(i);
                            }
                        }
                        // -9223372036854775807 is Long.MIN_VALUE + 1, used throughout this file as
                        // the unset-time marker. It remains the value passed to T whenever no
                        // discontinuity is reported.
                        long discontinuityPositionUs = -9223372036854775807L;
                        boolean positionDiscontinuity = true;
                        if (player.I) {
                            // No discontinuity is reported when the update's period id and
                            // position both match the stored state.
                            if (update.b.b.equals(player.g0.b) && update.b.d == player.g0.r) {
                                positionDiscontinuity = false;
                            }
                            if (positionDiscontinuity) {
                                // For a non-empty timeline and a non-ad period, h fills period for
                                // the period uid and period.e is added to the start position, so a
                                // start of 1,000,000 with period.e of 250,000 gives 1,250,000.
                                // Otherwise, update.b.d is used as it is.
                                if (!newTimeline.q() && !update.b.b.isAd()) {
                                    d1_2 info = update.b;
                                    MediaPeriodId periodId = info.b;
                                    long startPositionUs = info.d;
                                    Object periodUid = periodId.periodUid;
                                    y0_2 period = player.n;
                                    newTimeline.h(periodUid, period);
                                    discontinuityPositionUs = startPositionUs + period.e;
                                } else {
                                    discontinuityPositionUs = update.b.d;
                                }
                            }
                        } else {
                            discontinuityPositionUs = -9223372036854775807L;
                            positionDiscontinuity = false;
                        }
                        player.I = false;
                        player.T(update.b, 1, player.J, positionDiscontinuity, player.H, discontinuityPositionUs, -1, false);
                    }
                    return;
                }
            case 8:
                {
                    m0_2 internalPlayer = (m0_2) this.target;
                    f1_2 message = (f1_2) this.argument;
                    // getClass only forces a NullPointerException if internalPlayer is null.
                    internalPlayer.getClass();
                    try {
                        // Keeps the checked catch below valid.
                        if (false) {
                            throw (ExoPlaybackException) null;
                        }
                        synchronized (message) {
                            // A message cancelled after it was posted is not delivered.
                            if (message.isCanceled()) {
                                return;
                            }
                        }
                        try {
                            // The message's handler runs on this thread, and b(true) in the
                            // finally block is called whether delivery succeeds or throws.
                            message.a.d(message.d, message.e);
                        } finally {
                            message.b(true);
                        }
                        return;
                    } catch (ExoPlaybackException e) {
                        // run cannot throw checked exceptions, so any ExoPlaybackException is
                        // logged and rethrown wrapped in a RuntimeException.
                        MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        throw new RuntimeException(e);
                    }
                }
            case 9:
                {
                    ReportBuilder reporter = (ReportBuilder) this.target;
                    String decoderName = (String) this.argument;
                    b0_2 componentListener = (b0_2) reporter.holder;
                    int sdkLevel = MediaUtil.sdkInt;
                    EventDispatcher collector = (EventDispatcher) componentListener.a.r;
                    EventTime eventTime = collector.currentEventTime();
                    // Cases 9 and 17 build the same kind of TextEvent from a decoder name. They
                    // differ only in the event id, 1012 or 1019, and in the TextEvent's last
                    // argument.
                    collector.sendEvent(eventTime, 1012, new TextEvent(eventTime, decoderName, 0));
                    return;
                }
            case 10:
                {
                    ListenerRegistration registration = (ListenerRegistration) this.target;
                    v_2 format = (v_2) this.argument;
                    SessionManager manager = registration.manager;
                    // Nothing happens when the manager's prepareCount is zero or the registration
                    // was already released. Otherwise, a handle is acquired on the manager's
                    // looper and the registration is added to the manager's list.
                    if (manager.prepareCount != 0 && !registration.released) {
                        Looper looper = manager.looper;
                        looper.getClass();
                        registration.handle = manager.acquire(looper, registration.target, format, false);
                        manager.registrations.add(registration);
                    }
                    return;
                }
            case 11:
                {
                    PlaybackSession session = (PlaybackSession) this.target;
                    DurationSource source = (DurationSource) this.argument;
                    // The given source is used only when session.headers is null; otherwise an
                    // UnsetDuration replaces it.
                    session.source = session.headers == null ? source : new UnsetDuration(-9223372036854775807L);
                    // When the source's duration is unset but the session already has one, the
                    // chosen source is wrapped in a ClippedSource, and durationUs is then read
                    // back from that wrapper.
                    if (source.getDurationUs() == -9223372036854775807L && session.durationUs != -9223372036854775807L) {
                        session.source = new ClippedSource(session, session.source);
                    }
                    session.durationUs = session.source.getDurationUs();
                    // unknownLength holds only when lengthKnown is false and the source's own
                    // duration is unset. It sets shouldSeek and selects state 7 instead of 1.
                    boolean unknownLength = !session.lengthKnown && source.getDurationUs() == -9223372036854775807L;
                    session.shouldSeek = unknownLength;
                    session.state = unknownLength ? 7 : 1;
                    long durationUs = session.durationUs;
                    boolean seekable = source.isSeekable();
                    boolean shouldSeek = session.shouldSeek;
                    session.listener.updateTimeline(durationUs, seekable, shouldSeek);
                    // scheduleUpdate is called only while the session is not yet prepared.
                    if (!session.prepared) {
                        session.scheduleUpdate();
                    }
                    return;
                }
            case 13:
                ((SessionDispatcher) this.target).release();
                return;
            case 14:
                {
                    ResourceHolder holder = (ResourceHolder) this.target;
                    SessionDispatcher dispatcher = (SessionDispatcher) this.argument;
                    holder.getClass();
                    Checks.verify(null);
                    dispatcher.dispatch();
                    return;
                }
            case 15:
                {
                    ErrorReporter reporter = (ErrorReporter) this.target;
                    Exception error = (Exception) this.argument;
                    reporter.getClass();
                    int sdkLevel = MediaUtil.sdkInt;
                    EventDispatcher collector = (EventDispatcher) ((b0_2) reporter.holder).a.r;
                    EventTime eventTime = collector.currentEventTime();
                    collector.sendEvent(eventTime, 1030, new ErrorEvent(eventTime, error, 0));
                    return;
                }
            case 16:
                {
                    ErrorReporter reporter = (ErrorReporter) this.target;
                    j1_2 videoSize = (j1_2) this.argument;
                    reporter.getClass();
                    int sdkLevel = MediaUtil.sdkInt;
                    f0_2 player = ((b0_2) reporter.holder).a;
                    // The new size is stored on the player before listeners are notified through l
                    // with id 25, so anything reading e0 during notification sees the new size.
                    player.e0 = videoSize;
                    MultiTypeCallback event = new MultiTypeCallback(10, videoSize);
                    player.l.l(25, event);
                    return;
                }
            case 17:
                {
                    ErrorReporter reporter = (ErrorReporter) this.target;
                    String decoderName = (String) this.argument;
                    reporter.getClass();
                    int sdkLevel = MediaUtil.sdkInt;
                    EventDispatcher collector = (EventDispatcher) ((b0_2) reporter.holder).a.r;
                    EventTime eventTime = collector.currentEventTime();
                    collector.sendEvent(eventTime, 1019, new TextEvent(eventTime, decoderName, 1));
                    return;
                }
            case 18:
                {
                    VideoSurfaceHolder holder = (VideoSurfaceHolder) this.target;
                    SurfaceTexture newTexture = (SurfaceTexture) this.argument;
                    SurfaceTexture oldTexture = holder.texture;
                    Surface oldSurface = holder.surface;
                    // The holder's fields switch to the new texture and surface before listeners
                    // are called. The old texture and surface are released only after every
                    // listener has received the new surface, and a null old value, as on the first
                    // call, is skipped.
                    Surface surface = new Surface(newTexture);
                    holder.texture = newTexture;
                    holder.surface = surface;
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed meanwhile do not disturb the loop.
                    for (b0_2 listener : (CopyOnWriteArrayList<b0_2>) holder.players) {
                        listener.a.Q(surface);
                    }
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 19:
                {
                    androidx.room.t_2 owner = (androidx.room.t_2) this.target;
                    String[] tables = (String[]) this.argument;
                    int initMarker = androidx.room.r_2.e;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(tables, "$tables");
                    androidx.room.p_2 tracker = owner.b;
                    // The tracker receives its own copy of the table array.
                    String[] tableNames = Arrays.copyOf(tables, tables.length);
                    tracker.getClass();
                    Intrinsics.checkNotNullParameter(tableNames, "tables");
                    // The whole walk, including each wrapper.b call, runs while holding the
                    // monitor of tracker.j.
                    synchronized (tracker.j) {
                        Iterator iterator = tracker.j.iterator();
                        while (true) {
                            SafeIterator entries = (SafeIterator) iterator;
                            if (!entries.hasNext()) {
                                break;
                            }
                            Map.Entry entry = (Map.Entry) entries.next();
                            Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                            androidx.room.n_2 observer = (androidx.room.n_2) entry.getKey();
                            androidx.room.o_2 wrapper = (androidx.room.o_2) entry.getValue();
                            // Observers whose b field is 1 are skipped; every other wrapper
                            // receives the table names.
                            switch (((androidx.room.d_2) observer).b) {
                                case 1:
                                    continue;
                                default:
                                    wrapper.b(tableNames);
                                    continue;
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                        return;
                    }
                }
            case 20:
                {
                    Runnable command = (Runnable) this.target;
                    SerialExecutor executor = (SerialExecutor) this.argument;
                    // Same as case 1 with target and argument swapped: the executor is told the
                    // command finished even when the command throws.
                    Intrinsics.checkNotNullParameter(command, "$command");
                    Intrinsics.checkNotNullParameter(executor, "this$0");
                    try {
                        command.run();
                    } finally {
                        executor.onTaskFinished();
                    }
                    return;
                }
            case 21:
                {
                    EventSender sender = (EventSender) this.target;
                    Message message = (Message) this.argument;
                    // Hands the message to the sender's sink with the fixed mode 3.
                    sender.sink.send(message, 3);
                    return;
                }
            case 22:
                {
                    List listeners = (List) this.target;
                    Result result = (Result) this.argument;
                    // Each listener gets the same result.value in list order. An empty list does
                    // nothing, and a listener that throws stops the ones after it.
                    for (Listener listener : (List<Listener>) listeners) {
                        listener.onResult(result.value);
                    }
                    return;
                }
            case 23:
                {
                    WorkManagerHolder workManager = (WorkManagerHolder) this.target;
                    // The work id is passed to cancelWork in its string form.
                    String id = ((UUID) this.argument).toString();
                    Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
                    DurationFactory.cancelWork(workManager, id);
                    return;
                }
            case 24:
                {
                    JobService service = (JobInfoSchedulerService) this.target;
                    JobParameters params = (JobParameters) this.argument;
                    int serviceMarker = JobInfoSchedulerService.a;
                    // Passing false to jobFinished tells the job scheduler not to reschedule this
                    // job.
                    service.jobFinished(params, false);
                    return;
                }
            case 25:
                // Cases 25 to 28 each pass target and argument to a static method of the target's
                // class.
                BackgroundDownloadJob.b((BackgroundDownloadJob) this.target, (BackgroundDownloadInitializer) this.argument);
                return;
            case 26:
                D0.a((D0) this.target, (PluginErrorDetails) this.argument);
                return;
            case 27:
                Hb.a((Hb) this.target, (S) this.argument);
                return;
            case 28:
                w0_2.a((w0_2) this.target, (Context) this.argument);
                return;
            // Any id without its own case ends here, so it must come with an io.sentry.r_2 target
            // and an io.sentry.f1_2 argument.
            default:
                ((io.sentry.r_2) this.target).g((io.sentry.f1_2) this.argument);
                return;
        }
    }
}
