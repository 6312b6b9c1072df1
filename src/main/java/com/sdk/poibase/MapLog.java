/*
 * Static logging facade: each level method passes its tag and message to MapLogWriter. When the
 * hook flag is true, it also formats a copy for the one registered LogCallback. The writer's
 * settings are applied once, in the static initializer, when the class first loads. Delivery to
 * the callback needs MapLogConfig.enabled and a non-null callback. Each delivered line is stamped
 * with the time of the logging call, then posted through a shared Handler, so onLog runs later on
 * the main thread and not on the calling thread.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志输出
 */
public class MapLog {
    public interface LogCallback {
        //日志hook回调
        void onLog(CharSequence log);
    }

    /**
     * Bound to the main Looper, so every callback delivery posted here runs on the main thread,
     * whichever thread logged.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final SimpleDateFormat timeFormat =
            new SimpleDateFormat("#HH:mm:ss.sss ", Locale.getDefault());

    /**
     * Only one callback is held: setting a new one replaces the old one, and setting null turns
     * delivery off.
     */
    private static LogCallback logCallback;

    static {
        MapLogWriter.setEnabled(MapLogConfig.enabled);
        // Debug output follows the value returned by the lookup keyed poibase_log_enable_switch,
        // which this class reads only once, at class load.
        MapLogWriter.setDebugOutput(com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm("poibase_log_enable_switch").hundredseventysevennnzkkf());
    }

    public static void setLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void setLogFile(File logFile) {
        MapLogWriter.setLogFile(logFile);
    }

    public static void logVerbose(String tag, String message) {
        logVerbose(tag, message, false);
    }

    /**
     * With hook true the message also goes to logToCallback, which still drops it unless
     * MapLogConfig.enabled is set and a callback is registered.
     */
    public static void logVerbose(String tag, String message, boolean hook) {
        MapLogWriter.verbose(tag, message);
        if (hook) {
            logToCallback(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        logDebug(tag, message, false);
    }

    public static void logDebug(String tag, String message, boolean hook) {
        MapLogWriter.debug(tag, message);
        if (hook) {
            logToCallback(tag, message);
        }
    }

    public static void logMap(String tag, String message) {
        // The two-argument form appends "maplog: " to the tag and never hooks, e.g. tag "Poi"
        // becomes "Poimaplog: ".
        logMap(tag + "maplog: ", message, false);
    }

    public static void logMap(String tag, String message, boolean hook) {
        MapLogWriter.map(tag, message);
        if (hook) {
            logToCallback(tag, message);
        }
    }

    public static void logInfo(String tag, String message) {
        logInfo(tag, message, false);
    }

    public static void logInfo(String tag, String message, boolean hook) {
        MapLogWriter.info(tag, message);
        if (hook) {
            logToCallback(tag, message);
        }
    }
    public static void logWarn(String tag, String message) {
       logWarn(tag, message, false);
    }

    public static void logWarn(String tag, String message, boolean hook) {
        MapLogWriter.warn(tag, message);
        if (hook) {
            logToCallback(tag, message);
        }
    }

    public static void logError(String tag, String message, Throwable e) {
        logError(tag, message, e, false);
    }

    public static void logError(String tag, String message, Throwable e, boolean hook) {
        // The writer takes the throwable before the message, unlike this method's own parameter
        // order.
        MapLogWriter.error(tag, e, message);
        if (hook) {
            dispatchToCallback(tag, message, e);
        }
    }

    public static void logToCallback(String tag, String message) {
        dispatchToCallback(tag, message, null);
    }

    /**
     * The delivered text is the time prefix, then "[tag] message\n", then a "Throwable=" stack
     * trace line only when e is non-null; e.g. tag Poi, message done and no throwable give the
     * time followed by "[Poi] done\n".
     */
    public static void dispatchToCallback(String tag, String message, Throwable e) {
        if (MapLogConfig.enabled && logCallback != null) {
            // The time is taken here, so the stamp marks when logging happened, not when the main
            // thread later delivers it.
            final String time = timeFormat.format(new Date());
            final String message2 = "[" + tag + "] " + message + "\n";
            final String stack = e == null ? "" :
                    "Throwable=" + Log.getStackTraceString(e) + "\n";
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the field may be cleared or replaced between post and
                    // run; a replacement callback receives the pending message.
                    if (logCallback != null) {
                        logCallback.onLog(time + message2 + stack);
                    }
                }
            });
        }
    }
}
