/*
 * Base engine that builds its dispatcher and coroutine context lazily through
 * EngineLazyInitializer and shuts down at most once. close atomically moves the closed flag from 0
 * to 1 and then completes the context's job if that job is a CompletableJob. Because
 * getCoroutineContext forces the lazy context, a close before any use builds the context first.
 */
package app.httpengine;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import collections.EmptySet;

import coroutines.ExecutionContext;
import coroutines.ExecutionContextElement;

import logging.impl.Lazy;

import logging.impl.LazyKt;

import scopes.CompletableJob;
import scopes.Job;
import scopes.JobSupport;

public abstract class OkHttpEngine implements HttpClientEngine {
    public final String engineName = "ktor-okhttp";
    /**
     * AtomicIntegerFieldUpdater requires closed to stay a volatile int field with exactly this
     * name.
     */
    public static final AtomicIntegerFieldUpdater closedUpdater = AtomicIntegerFieldUpdater.newUpdater(OkHttpEngine.class, "closed");
    private volatile int closed = 0;
    public final Lazy dispatcher = LazyKt.lazy(new EngineLazyInitializer(this, 0));
    public final Lazy coroutineContext = LazyKt.lazy(new EngineLazyInitializer(this, 1));

    @Override // HttpClientEngine
    public Set getSupportedCapabilities() {
        return EmptySet.INSTANCE;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        // A repeated or concurrent close loses the compare-and-set and returns without touching
        // the job.
        if (!closedUpdater.compareAndSet(this, 0, 1)) {
            return;
        }
        ExecutionContextElement jobElement = getCoroutineContext().get(Job.KEY);
        CompletableJob job = jobElement instanceof CompletableJob ? (CompletableJob) jobElement : null;
        // A context whose job is missing or not a CompletableJob is left as it is, although the
        // flag stays set.
        if (job == null) {
            return;
        }
        ((JobSupport) job).complete();
    }

    @Override // CoroutineScope
    public ExecutionContext getCoroutineContext() {
        return (ExecutionContext) this.coroutineContext.getValue();
    }
}
