package com.didi.sdk.logging;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one logger per module and tag; each writes to logcat under "module/tag".
 */
public final class LoggerRegistry {
    private static final Map<String, LogcatLogger> LOGGERS = new ConcurrentHashMap<>();

    private LoggerRegistry() {
    }

    public static LogcatLogger getLogger(String tag) {
        return getLogger("", tag);
    }

    public static LogcatLogger getLogger(String module, String tag) {
        String name = module == null || module.isEmpty() ? tag : module + "/" + tag;
        return LOGGERS.computeIfAbsent(name, LogcatLogger::new);
    }

    /** A logger that writes to logcat under its name. */
    public static final class LogcatLogger implements Logger, hundredseventysevendoeoz {
        private final String name;

        LogcatLogger(String name) {
            this.name = name;
        }

        private static String format(String msg, Object... args) {
            if (msg == null || args == null || args.length == 0) {
                return String.valueOf(msg);
            }
            try {
                return String.format(msg, args);
            } catch (RuntimeException e) {
                return msg;
            }
        }

        @Override
        public void debug(String msg, Object... args) {
            Log.d(name, format(msg, args));
        }

        @Override
        public void info(String msg, Object... args) {
            Log.i(name, format(msg, args));
        }

        @Override
        public void warn(String msg, Object... args) {
            Log.w(name, format(msg, args));
        }

        @Override
        public void error(String msg, Object... args) {
            Log.e(name, format(msg, args));
        }

        @Override
        public void error(String msg, Throwable t) {
            Log.e(name, String.valueOf(msg), t);
        }

        @Override
        public void hundredseventysevenhjahdy(String msg, Object... args) {
            info(msg, args);
        }

        @Override
        public void hundredseventysevenhjahdy(String msg, Throwable t) {
            error(msg, t);
        }

        @Override
        public void hundredseventysevenrflipd(String msg, Object... args) {
            warn(msg, args);
        }

        @Override
        public void hundredseventysevennxgwsi(String msg, Throwable t) {
            Log.w(name, String.valueOf(msg), t);
        }

        @Override
        public void hundredseventyseveneztlx(String msg, Object... args) {
            error(msg, args);
        }
    }
}
