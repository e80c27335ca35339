/*
 * Declares an initialize step plus accessors for an MDC adapter, a logger factory and a name.
 */
package app.store;

import org.slf4j.ILoggerFactory;
import org.slf4j.spi.MDCAdapter;

public interface ConnectionState {

    void initialize();

    MDCAdapter getCache();

    ILoggerFactory getLoggerFactory();

    String getName();

}
