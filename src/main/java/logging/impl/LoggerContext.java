package logging.impl;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import logging.FlowDispatcher;

public final class LoggerContext implements aj.a_2 {
    public final LinkedBlockingQueue eventQueue;

    public volatile boolean delegatesDisabled;

    public final ConcurrentHashMap<String, DelegatingLogger> loggers;

    public LoggerContext() {
        this.delegatesDisabled = false;
        this.loggers = new ConcurrentHashMap<>();
        this.eventQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Synchronized so that concurrent first requests for a name get one shared instance. Later
     * requests return the cached logger.
     */
    @Override
    public final synchronized FlowDispatcher a(String name) {
        DelegatingLogger logger = this.loggers.get(name);
        if (logger != null) {
            return logger;
        } else {
            // delegatesDisabled is read only here. Changing it later leaves existing loggers as
            // they were.
            DelegatingLogger created = new DelegatingLogger(name, this.eventQueue, this.delegatesDisabled);
            this.loggers.put(name, created);
            return created;
        }
    }
}
