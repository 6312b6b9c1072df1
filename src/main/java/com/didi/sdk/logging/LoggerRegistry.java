package com.didi.sdk.logging;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one logger per module and tag, writing to logcat under "module-tag".
 */
public final class LoggerRegistry {
    private static final Map<String, Logger> LOGGERS = new ConcurrentHashMap<>();

    private LoggerRegistry() {
    }

    public static Logger getLogger(String tag) {
        return getLogger("", tag);
    }

    public static Logger getLogger(String module, String tag) {
        final String name = module == null || module.isEmpty() ? tag : module + "-" + tag;
        return LOGGERS.computeIfAbsent(name, key -> (msg, args) -> Log.i(key, args.length == 0 ? msg : String.format(msg, args)));
    }
}
