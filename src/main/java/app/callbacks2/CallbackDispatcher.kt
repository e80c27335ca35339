/*
 * Routes callbacks from several library interfaces through one object, choosing behaviour by the
 * kind number given at construction and casting the untyped delegate to whatever that branch
 * expects. The methods apply, g, a and i switch on kind, while the others ignore it and use the
 * delegate directly. A kind that doesn't match the delegate's real type fails with
 * ClassCastException at the first call that casts it, not when the object is built. Apart from
 * what it writes into the delegate or the scope, no call keeps state between calls.
 */
package app.callbacks2

import android.app.usage.UsageStatsManager
import android.location.LocationManager
import application.Application
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.E2
import io.appmetrica.analytics.impl.T5
import io.appmetrica.analytics.impl.g2_2
import io.appmetrica.analytics.location.impl.u_2
import io.realm.kotlin.internal.interop.DataInitializationCallback
import io.sentry.SentryLevel
import io.sentry.a0_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.k0_2
import io.sentry.c3_2
import io.sentry.h3_2
import io.sentry.hints.f_2
import io.sentry.p5_2
import io.sentry.transport.d_2
import io.sentry.transport.p_2
import io.sentry.v0_2
import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.Util
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import params.ParamHolder
import params.ParamHolderProvider
import tasks.Task

/**
 * kind and delegate must be chosen as a pair, since nothing checks them against each other when
 * the object is created.
 */
class CallbackDispatcher(
    val kind: Int,
    val delegate: Any?
) : FunctionWithThrowable<Any?, Any?>,
    ActivationBarrierCallback,
    EventListener.Factory,
    EventSource.Factory,
    ParamHolderProvider,
    DataInitializationCallback,
    io.sentry.util.c_2,
    io.sentry.util.e_2,
    h3_2,
    c3_2 {

    /**
     * Only kind 1 hands the pair to E2.b; every other kind treats the delegate as u_2 and the
     * argument as LocationManager.
     */
    override fun apply(param: Any?): Any? {
        return when (kind) {
            1 -> E2.b(delegate as g2_2, param as UsageStatsManager)
            else -> u_2.a(delegate as u_2, param as LocationManager)
        }
    }

    /**
     * kind is not consulted; every call gets its listener from Util.a with the delegate
     * EventListener and the call.
     */
    override fun create(call: Call): EventListener =
        Util.a(delegate as EventListener, call)

    /**
     * Code holding the same Ref sees the flag as true once this callback has run.
     */
    override fun invoke() {
        (delegate as Ref.BooleanRef).element = true
    }

    override fun onWaitFinished() {
        T5.a(delegate as T5)
    }

    /**
     * The delegate OkHttpClient builds the event source; request and listener are passed through
     * unchanged.
     */
    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource =
        EventSources.a(delegate as OkHttpClient, request, listener)

    /**
     * A new ParamHolder wrapping the delegate Application is built on each call.
     */
    override fun getParamHolder(): ParamHolder =
        ParamHolder(delegate as Application)

    override fun g(): Any? {
        when (kind) {
            // Kind 8 reports whether a startup crash marker file existed in the outbox directory
            // and consumes it, so the next launch reads false unless a new marker is written.
            8 -> {
                val options = delegate as SentryAndroidOptions
                val outboxPath = options.outboxPath
                if (outboxPath == null) {
                    options.getLogger().log(
                        SentryLevel.DEBUG,
                        "Outbox path is null, the startup crash marker file does not exist")
                    // With no outbox path the marker cannot be located, so the answer is false
                    // rather than an error.
                    return false
                } else {
                    val file: File = File(outboxPath, "startup_crash")
                    return try {
                        val exists = file.exists()
                        if (exists) {
                            // A failed delete is only logged; the result stays true because the
                            // marker was seen, so the same marker can be reported again on a later
                            // call.
                            if (!file.delete()) {
                                options.getLogger().log(
                                    SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.", file.absolutePath
                                )
                            }
                        }
                        exists
                    } catch (e: Throwable) {
                        options.getLogger().log(
                            SentryLevel.ERROR,
                            "Error reading/deleting the startup crash marker file on the disk",
                            e,
                        )
                        false
                    }
                }
            }
            else -> return (delegate as io.sentry.cache.c_2).a.serializer
        }
    }

    override fun a(t: Any?) {
        when (kind) {
            6 -> {
                val fp = delegate as a0_2
                val hint = t as f_2
                // When d() on the hint returns true nothing is logged; otherwise the wait is
                // logged as timed out at warning level.
                if (hint.d()) {
                    return
                }
                fp.g.log(SentryLevel.WARNING, "Timed out waiting for envelope submission.")
            }
            15 -> {
                val enqueuedEnvelope = t as io.sentry.u_2
                val envelopeTransport = delegate as d_2
                // The envelope's f value is added to its own g collection before the debug log.
                enqueuedEnvelope.g.add(enqueuedEnvelope.f)
                envelopeTransport.c.getLogger().log(SentryLevel.DEBUG, "Envelope enqueued")
            }
            else -> {
                val latchHint = t as io.sentry.hints.c_2
                val rateLimitTransport = delegate as p_2
                // Counting down the hint's latch releases any thread waiting on it before the
                // flush is logged.
                latchHint.a.countDown()
                rateLimitTransport.b.getLogger().log(SentryLevel.DEBUG, "Disk flush envelope fired due to rate limit")
            }
        }
    }

    /**
     * The passed object is not used; the delegate receives a new g_2 built with 8.
     */
    override fun d(f: androidx.fragment.app.g_2) {
        (delegate as v0_2).o(androidx.fragment.app.g_2(8))
    }

    override fun i(scope: v0_2) {
        when (kind) {
            // Kind 7 stores scope.t() in the shared reference, replacing any earlier value.
            7 -> {
                (delegate as AtomicReference<Any?>).set(scope.t())
            }
            9 -> {
                val appStartMetrics = delegate as k0_2
                val appStartTime = appStartMetrics.a.get()
                // A stored 0 means unset, so the start time is filled only once. When scope.q()
                // has a first date, its millisecond time goes into a and b becomes true; with no
                // tuple or no date nothing changes.
                if (appStartTime == 0L) {
                    val tuple: p5_2? = scope.q()
                    if (tuple != null) {
                        val first: Date? = tuple.a
                        var cloned: Date? = first?.clone() as Date?
                        if (cloned != null) {
                            if (first != null) {
                                cloned = first.clone() as Date?
                            } else {
                                cloned = null
                            }
                            appStartMetrics.a.set(cloned!!.time)
                            appStartMetrics.b.set(true)
                        }
                    }
                }
            }
            10 -> {
                // The flag is set when scope.q() yields a non-null first date and is never cleared
                // here.
                val firstActivityVisible = delegate as AtomicBoolean
                val tuple = scope.q()
                if (tuple != null) {
                    val first: Date? = tuple.a
                    val cloned: Date? = first?.clone() as Date?
                    if (cloned != null) {
                        firstActivityVisible.set(true)
                    }
                }
            }
            11 -> {
                val gestureTargetLocator = delegate as io.sentry.android.core.internal.gestures.e_2
                // The scope receives a new Task built with 25, the locator and the scope itself.
                scope.F(Task(25, gestureTargetLocator, scope));
            }
            12 -> {
                val currentReplayIds = delegate as io.sentry.android.replay.capture.j_2
                // Kind 12 and the final branch both pass the delegate's i() result to scope.d.
                scope.d(currentReplayIds.i())
            }
            else -> {
                val currentReplayIds = delegate as io.sentry.android.replay.capture.r_2
                scope.d(currentReplayIds.i())
                // For example com.example.MainActivity becomes MainActivity; a name without dots
                // passes through whole, and null stays null.
                val screen = scope.E()
                // Keeps only the last dot-separated segment of the screen name.
                currentReplayIds.m.b(
                    screen?.substringAfterLast('.'),
                    io.sentry.android.replay.capture.g_2.r[2]
                )
            }
        }
    }
}
