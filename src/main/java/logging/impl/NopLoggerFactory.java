package logging.impl;

import logging.FlowDispatcher;

public final class NopLoggerFactory implements aj.a_2 {

    /**
     * Every name returns the same shared NopLogger instance.
     */
    @Override
    public final FlowDispatcher a(String name) {
        return NopLogger.INSTANCE;
    }
}
