/*
 * Logging provider backed by a LoggerContext, so its loggers are SubstituteLogger instances
 * sharing one event queue, with a BasicMDCAdapter holding context values. initialize does nothing.
 */
package logging.impl;

import org.slf4j.ILoggerFactory;
import org.slf4j.helpers.BasicMDCAdapter;
import org.slf4j.helpers.BasicMarkerFactory;
import org.slf4j.spi.MDCAdapter;
import app.store.ConnectionState;

public final class UnversionedLoggingProvider implements ConnectionState {

    /**
     * Created once per provider; getLoggerFactory returns this same context each time.
     */
    public final LoggerContext loggerContext;
    public final BasicMDCAdapter markerFactory;

    public UnversionedLoggingProvider() {
        this.loggerContext = new LoggerContext();
        new BasicMarkerFactory();
        this.markerFactory = new BasicMDCAdapter();
    }

    /**
     * Always throws UnsupportedOperationException, so callers must not ask this provider for a
     * name.
     */
    @Override
    public final String getName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MDCAdapter getCache() {
        return this.markerFactory;
    }

    @Override
    public final void initialize() {

    }

    @Override
    public final ILoggerFactory getLoggerFactory() {
        return this.loggerContext;
    }
}
