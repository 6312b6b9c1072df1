package com.didi.sdk.log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.factory.LoggerFactory;

/** Named loggers of the map helpers, from the logging factory. */
public final class LogManager {
    private LogManager() {
    }

    public static Logger getLogger(String tag) {
        // Looked up in the factory on every call; nothing is cached here.
        return LoggerFactory.getInstance().getLogger(tag);
    }
}
