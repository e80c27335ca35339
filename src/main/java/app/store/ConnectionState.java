package app.store;

import app.config.Configuration;

/**
 * A named connection exposing its cache, configuration and initialization step.
 */
public interface ConnectionState {

    void initialize();

    CacheStore getCache();

    Configuration getConfiguration();

    String getName();

}
