package com.didi.sdk.logging;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one logger per module and tag. Messages at or above the registry's level go to
 * logcat under "module-tag".
 */
public final class LoggerRegistry {
    /**
     * computeIfAbsent creates at most one logger per name, even when threads ask at once.
     */
    private static final Map<String, hundredseventysevendoeoz> LOGGERS = new ConcurrentHashMap<>();
    /**
     * Volatile, so a level set on one thread filters on all. The DEBUG default drops VERBOSE.
     */
    private static volatile Level level = Level.DEBUG;

    private LoggerRegistry() {
    }

    public static Logger getLogger(String tag) {
        return getLogger("", tag);
    }

    public static hundredseventysevendoeoz getLogger(String module, String tag) {
        // A null or empty module gives the bare tag, and a null tag becomes "null". Module "map"
        // with tag "helper" gives "map-helper".
        String name = module == null || module.isEmpty() ? String.valueOf(tag) : module + "-" + tag;
        return LOGGERS.computeIfAbsent(name, LogcatLogger::new);
    }

    public static void setLevel(Level newLevel) {
        // Null restores the default DEBUG.
        level = newLevel == null ? Level.DEBUG : newLevel;
    }

    private static final class LogcatLogger implements hundredseventysevendoeoz {
        private final String name;

        LogcatLogger(String name) {
            this.name = name;
        }

        private void log(Level at, Throwable t, String msg, Object... args) {
            // Example: at level WARN (5), INFO (4) is dropped and ERROR (6) is printed.
            if (at.priority < level.priority) {
                return;
            }
            String text = msg == null ? "" : msg;
            if (args != null && args.length > 0) {
                try {
                    // A pattern that does not fit its args is printed unformatted, without the
                    // args.
                    text = String.format(text, args);
                } catch (java.util.IllegalFormatException ignored) {
                    // the pattern is logged as it is
                }
            }
            if (t != null) {
                text = text + '\n' + Log.getStackTraceString(t);
            }
            Log.println(at.priority, name, text);
        }

        @Override
        public void debug(String msg, Object... args) {
            log(Level.DEBUG, null, msg, args);
        }

        @Override
        public void info(String msg, Object... args) {
            log(Level.INFO, null, msg, args);
        }

        @Override
        public void warn(String msg, Object... args) {
            log(Level.WARN, null, msg, args);
        }

        @Override
        public void warn(String msg, Throwable t) {
            log(Level.WARN, t, msg);
        }

        @Override
        public void error(String msg, Object... args) {
            log(Level.ERROR, null, msg, args);
        }

        @Override
        public void error(String msg, Throwable t) {
            log(Level.ERROR, t, msg);
        }

        /**
         * Each of these forwards to a named method above, so the same level filter applies.
         */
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
            warn(msg, t);
        }

        @Override
        public void hundredseventyseveneztlx(String msg, Object... args) {
            error(msg, args);
        }
    }
}
