package logging.impl;

import app.format.DateFormatter;
import app.scope.AccountDtoMapper;
import app.store.CacheStore;
import app.store.ConnectionState;

/**
 * Logging provider backed by a {@link NopLoggerFactory}.
 */
public final class LoggingProvider implements ConnectionState {
    public final NopLoggerFactory loggerFactory = new NopLoggerFactory();
    public final DateFormatter markerFactory;

    public LoggingProvider() {
        new AccountDtoMapper(20);
        this.markerFactory = new DateFormatter();
    }

    @Override
    public final String getName() {
        return "2.0.99";
    }

    @Override
    public final CacheStore getCache() {
        // Hands out the DateFormatter held in markerFactory, not a new one.
        return this.markerFactory;
    }

    @Override
    public final void disconnect() {

    }

    @Override
    public final aj.a_2 getSettings() {
        // Every logger obtained through these settings is NopLogger.INSTANCE.
        return this.loggerFactory;
    }
}
