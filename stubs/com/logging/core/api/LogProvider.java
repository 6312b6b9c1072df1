// Stand-in for the platform logging SDK's provider: module tags and a logger writing to logcat.
package com.logging.core.api;

import android.util.Log;

public final class LogProvider {
    private static final Logger LOGGER = new Logger();

    private LogProvider() {
    }

    public static String tagOf(String name) {
        return "Logging-" + name;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /** Writes tagged lines to logcat. */
    public static final class Logger {
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }
    }
}
