package com.didi.unifylogin.base.api;

import com.didi.unifylogin.base.log.Logger;

/**
 * What the embedding app sets for the sign-in code; the logger is null until it is set.
 */
public class BaseApi {
    private static Logger logger;

    /**
     * Null until setLogger runs, so callers check before logging.
     */
    public static Logger getLogger() {
        return logger;
    }

    public static void setLogger(Logger value) {
        logger = value;
    }
}
