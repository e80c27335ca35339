/*
 * Ignores the requested name and returns slf4j's shared NOPLogger.NOP_LOGGER for every call.
 */
package logging.impl;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

public final class NopLoggerFactory implements ILoggerFactory {

    @Override
    public final Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }
}
