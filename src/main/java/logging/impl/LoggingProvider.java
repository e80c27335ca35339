package logging.impl;

import org.slf4j.ILoggerFactory;
import org.slf4j.helpers.BasicMarkerFactory;
import org.slf4j.helpers.NOPMDCAdapter;
import org.slf4j.spi.MDCAdapter;
import app.store.ConnectionState;

/**
 * Logging provider backed by a {@link NopLoggerFactory}.
 */
public final class LoggingProvider implements ConnectionState {
    /**
     * One factory per provider; getLoggerFactory returns this same object on every call.
     */
    public final NopLoggerFactory loggerFactory = new NopLoggerFactory();
    public final NOPMDCAdapter markerFactory;

    public LoggingProvider() {
        new BasicMarkerFactory();
        this.markerFactory = new NOPMDCAdapter();
    }

    @Override
    public final String getName() {
        return "2.0.99";
    }

    @Override
    public final MDCAdapter getCache() {
        return this.markerFactory;
    }

    /**
     * Nothing to prepare, because both the factory and the adapter already exist once the
     * constructor finishes.
     */
    @Override
    public final void initialize() {

    }

    @Override
    public final ILoggerFactory getLoggerFactory() {
        return this.loggerFactory;
    }
}
