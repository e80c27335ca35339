/*
 * Stands in for a named logger by forwarding each level check and message call to whatever
 * getDelegate resolves. Resolution prefers an assigned delegate. Without one, it uses
 * NopLogger.INSTANCE when the instance was created disabled, and otherwise a LogEvent built once
 * for this logger's name and queue. Equality and hashing depend on the name alone. hasLogMethod
 * probes the assigned delegate by reflection for a public log(PoolSlot) method and caches the
 * answer in two fields.
 */
package logging.impl;

import app.pool.LogEvent;
import app.pool.PoolSlot;
import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import logging.FlowDispatcher;

/**
 * A delegating event-publishing logger.
 * The {@link FlowDispatcher} implementation handling real logging is
 * bound lazily
 */
public final class DelegatingLogger implements FlowDispatcher {
    /**
     * The queue passed to the constructor, handed on unchanged to the LogEvent built by
     * getDelegate.
     */
    public final Queue eventQueue;
    public final String name;

    /**
     * Fixed at construction and consulted only while delegate is still null; once a delegate is
     * assigned, this flag no longer affects routing.
     */
    public final boolean disabled;

    /**
     * A lazily filled link to real logger.
     */
    public volatile FlowDispatcher delegate;

    /**
     * Built on the first getDelegate call that needs it and reused afterwards, so all calls made
     * before a delegate is assigned reach one LogEvent.
     */
    public LogEvent event;

    /**
     * Caches result of lazy initialization of {@link #hasLogMethod()}.
     */
    public Boolean logMethodAvailable;

    /**
     * This is null until {@link #hasLogMethod()} is called. The
     * value is {@code null} or a {@link java.lang.reflect.Method Method}.
     */
    public Method logMethod;

    /**
     * The name must be non-null, because equals and hashCode call methods on it directly.
     */
    public DelegatingLogger(String name, LinkedBlockingQueue eventQueue, boolean forceDisabled) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.disabled = forceDisabled;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isTraceEnabled() {
        return this.getDelegate().isTraceEnabled();
    }

    public final boolean isDebugEnabled() {
        return this.getDelegate().isDebugEnabled();
    }

    public final boolean isInfoEnabled() {
        return this.getDelegate().isInfoEnabled();
    }

    public final boolean isWarnEnabled() {
        return this.getDelegate().isWarnEnabled();
    }

    public final boolean isErrorEnabled() {
        return this.getDelegate().isErrorEnabled();
    }

    public final void warn(String msg) {
        this.getDelegate().warn(msg);
    }

    public final void error(String msg) {
        this.getDelegate().error(msg);
    }

    public final boolean isEnabledForLevel(int level) {
        return this.getDelegate().isEnabledForLevel(level);
    }

    /**
     * Two instances are equal when they are of this exact class and have equal names; delegate,
     * queue and disabled flag play no part.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && DelegatingLogger.class == other.getClass()) {
            DelegatingLogger that = (DelegatingLogger) other;
            return this.name.equals(that.name);
        } else {
            return false;
        }
    }

    /**
     * Consistent with equals, since only the name feeds the hash.
     */
    public final int hashCode() {
        return this.name.hashCode();
    }

    /**
     * Order matters: the volatile delegate is read first, so a delegate published by another
     * thread wins over the disabled flag and the cached event on the next call. A LogEvent must be
     * a FlowDispatcher for the last branch to type-check.
     */
    public final FlowDispatcher getDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        } else if (this.disabled) {
            return NopLogger.INSTANCE;
        } else {
            // The event receives this logger, its name and its queue, so calls routed to it have
            // the originating logger's identity at hand.
            if (this.event == null) {
                LogEvent latestEvent = new LogEvent();
                latestEvent.logger = this;
                latestEvent.name = this.name;
                latestEvent.eventQueue = this.eventQueue;
                this.event = latestEvent;
            }

            return this.event;
        }
    }

    /**
     * After the first call, the cached Boolean short-circuits the reflection lookup. The first
     * call needs delegate to be assigned, since the lookup reads its class.
     */
    public final boolean hasLogMethod() {
        Boolean cached = this.logMethodAvailable;
        if (cached != null) {
            return cached;
        }
        try {
            // Class.getMethod matches only public methods, including inherited ones, whose single
            // parameter type is exactly PoolSlot.
            this.logMethod = this.delegate.getClass().getMethod("log", PoolSlot.class);
            this.logMethodAvailable = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            // An absent method is remembered as FALSE, so later calls answer false without looking
            // again.
            this.logMethodAvailable = Boolean.FALSE;
        }
        return this.logMethodAvailable;
    }
}
