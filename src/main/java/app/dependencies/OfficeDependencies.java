package app.dependencies;

import io.sentry.hints.i_2;

import app.scope.CompositeScope;

/**
 * Every dependency except clock shares the type i_2, so the compiler cannot catch swapped
 * constructor arguments; order must follow the parameter names.
 */
public final class OfficeDependencies {
    public final i_2 officeRepo;
    public final CompositeScope clock;
    public final i_2 contactRepo;
    public final i_2 dayRepo;
    public final i_2 logger;
    public final i_2 cache;
    public final i_2 analytics;

    public OfficeDependencies(i_2 officeRepo, CompositeScope clock, i_2 contactRepo, i_2 dayRepo, i_2 logger, i_2 cache, i_2 analytics) {
        this.officeRepo = officeRepo;
        this.clock = clock;
        this.contactRepo = contactRepo;
        this.dayRepo = dayRepo;
        this.logger = logger;
        this.cache = cache;
        this.analytics = analytics;
    }
}
