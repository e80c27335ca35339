package logging.impl;

import app.holder2.ChatMessageMapper;
import app.scope.AccountDtoMapper;
import app.store.CacheStore;
import app.store.ConnectionState;

public final class UnversionedLoggingProvider implements ConnectionState {

    public final LoggerContext loggerContext;
    public final ChatMessageMapper markerFactory;

    public UnversionedLoggingProvider() {
        this.loggerContext = new LoggerContext();
        new AccountDtoMapper(20);
        this.markerFactory = new ChatMessageMapper(26);
    }

    @Override
    public final String getName() {
        // Always throws, so callers must not ask this provider for its name.
        throw new UnsupportedOperationException();
    }

    @Override
    public final CacheStore getCache() {
        return this.markerFactory;
    }

    @Override
    public final void disconnect() {

    }

    @Override
    public final aj.a_2 getSettings() {
        // Loggers obtained through these settings are cached DelegatingLogger instances that share
        // one event queue.
        return this.loggerContext;
    }
}
