/*
 * Hands out one SubstituteLogger per name, all sharing the single event queue created with this
 * context. getLogger runs under the instance lock, so concurrent requests for one name receive the
 * same logger. delegatesDisabled is read only when a logger is created, so changing it affects
 * only loggers created afterwards.
 */
package logging.impl;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.SubstituteLogger;

public final class LoggerContext implements ILoggerFactory {
    public final LinkedBlockingQueue eventQueue;

    public volatile boolean delegatesDisabled;

    public final ConcurrentHashMap<String, SubstituteLogger> loggers;

    public LoggerContext() {
        this.delegatesDisabled = false;
        this.loggers = new ConcurrentHashMap<>();
        this.eventQueue = new LinkedBlockingQueue<>();
    }

    @Override
    public final synchronized Logger getLogger(String name) {
        SubstituteLogger logger = this.loggers.get(name);
        if (logger != null) {
            return logger;
        } else {
            SubstituteLogger created = new SubstituteLogger(name, this.eventQueue, this.delegatesDisabled);
            this.loggers.put(name, created);
            return created;
        }
    }
}
