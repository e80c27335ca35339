/*
 * Groups the collaborators an office feature needs into one immutable holder; every field but
 * clock is typed as Object, so callers must cast them before use.
 */
package app.dependencies;

import app.scope.CompositeScope;

public final class OfficeDependencies {
    public final Object officeRepo;
    /**
     * The only field with a concrete type, a CompositeScope.
     */
    public final CompositeScope clock;
    public final Object contactRepo;
    public final Object dayRepo;
    public final Object logger;
    public final Object cache;
    public final Object analytics;

    public OfficeDependencies(Object officeRepo, CompositeScope clock, Object contactRepo, Object dayRepo, Object logger, Object cache, Object analytics) {
        this.officeRepo = officeRepo;
        this.clock = clock;
        this.contactRepo = contactRepo;
        this.dayRepo = dayRepo;
        this.logger = logger;
        this.cache = cache;
        this.analytics = analytics;
    }
}
