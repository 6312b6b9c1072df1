/*
 * Formats a tagged, printf-style message and sends it to up to two sinks. The first is Android
 * logcat under the fixed tag maplog, used only after setDebugEnabled(true). The second is a named
 * logger, used only when LogSwitch reports enabled at the time of the call. Every public method
 * just picks a priority and calls the one private log routine. The logcat switch handles five
 * priorities but the named logger handles only INFO, WARN and ERROR, so v and d output never
 * reaches it. Formatting errors are swallowed and a fallback text is logged instead.
 */
package com.sdk.poibase;

import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.logging.hundredseventysevendoeoz;
import com.didi.sdk.logging.hundredseventysevenrwnzsmd;

public final class PoiLogger {
    /**
     * Created once with the name maplog; it is the second sink and is written only when
     * loggerEnabled is true.
     */
    private static final hundredseventysevendoeoz logger = hundredseventysevenrwnzsmd.hundredseventysevenikpsbxm("maplog");
    private static String defaultTag = "maplog";
    // 是否开启debug的日志输出
    private static boolean debugEnabled = false;
    /**
     * Overwritten from LogSwitch on every log call, so it holds the value seen by the most recent
     * call, not a setting made once.
     */
    private static boolean loggerEnabled;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Prefix and suffix placed around each message; the suffix stays empty in all the code here,
     * which leaves a trailing space after the message.
     */
    private static class LogFormat {
        String name = "";
        String suffix = "";
    }

    /**
     * A null or empty tag leaves the name as "", so the line starts with a space, e.g. " found 3
     * ".
     */
    private static LogFormat createFormat(String tag) {
        LogFormat format = new LogFormat();
        if (!TextUtils.isEmpty(tag)) {
            format.name = tag;
        }
        return format;
    }

    /**
     * @param priority ref {@link android.util.Log}
     * @param t        可null,crash日志
     * @param tag      可null,tag为空的可以不用写
     * @param msg      可null,内容为空的建议增加一些特征标识，不要写空。
     * @param args     可null,参数可以格式化msg，需要注意 msg%s参数可以为null，其他情况下建议注意不能为null
     */
    private static void log(int priority, Throwable t, String tag, String msg,
                            Object... args) {
        // Nothing is logged when there is neither text nor a throwable; a throwable alone is still
        // logged, with an empty message.
        if (TextUtils.isEmpty(msg) && t == null) {
            return;
        }

        loggerEnabled = LogSwitch.isEnabled();

        LogFormat flogFormat = null;
        String flogMessage = "日志打印--format --exception";
        String flogLogMessage = null;
        if (debugEnabled) {
            flogFormat = createFormat(tag);
            // Starts as "" for an empty msg and as the fallback text otherwise; the fallback is
            // kept only when String.format below throws.
            flogLogMessage = TextUtils.isEmpty(msg) ? "" : flogMessage;

            try {
                if (!TextUtils.isEmpty(msg)) {
                    // Any format exception is swallowed: e.g. msg "done 100%" with no args throws
                    // on the dangling %, so the fallback text is printed instead of the message.
                    flogLogMessage = String.format(msg, args);
                }
            } catch (Exception e) {
                // 格式化失败时保留默认文案
            }
            // E.g. tag "Poi", msg "id=%s" and args {42} give "Poi id=42 ".
            String debugMessage = new StringBuffer().append(flogFormat.name).append(" ")
                    .append(flogLogMessage).append(" ").append(flogFormat.suffix).toString();
            if (!TextUtils.isEmpty(debugMessage)) {
                switch (priority) {
                    case Log.VERBOSE:
                        Log.v(defaultTag, debugMessage);
                        break;
                    case Log.DEBUG:
                        Log.d(defaultTag, debugMessage);
                        break;
                    case Log.INFO:
                        Log.i(defaultTag, debugMessage);
                        break;
                    case Log.WARN:
                        // Only WARN and ERROR pass the throwable to logcat; the public methods
                        // attach a throwable only at WARN.
                        Log.w(defaultTag, debugMessage, t);
                        break;
                    case Log.ERROR:
                        Log.e(defaultTag, debugMessage, t);
                        break;
                }
            }
        }

        // The logcat output above does not depend on this switch; turning it off stops only the
        // named logger.
        if (!loggerEnabled) {
            return;
        }
        // If the debug branch ran, its format and formatted text are reused, so String.format runs
        // at most once per call; otherwise the same formatting is done here.
        LogFormat format = flogFormat == null ? createFormat(tag) : flogFormat;
        String message = flogMessage;

        if (flogFormat == null) {
            String logMessage = TextUtils.isEmpty(msg) ? "" : message;

            try {
                if (!TextUtils.isEmpty(msg)) {
                    logMessage = String.format(msg, args);
                }
            } catch (Exception e) {
                // 格式化失败时保留默认文案
            }
            message = logMessage;
        } else {
            message = flogLogMessage;
        }

        // VERBOSE and DEBUG have no case, so they end here without writing to the named logger.
        switch (priority) {
            case Log.INFO:
                logger.hundredseventysevenhjahdy("%s %s %s", format.name, message, format.suffix);
                break;
            case Log.WARN:
                if (t == null) {
                    logger.hundredseventysevenrflipd("%s %s %s", format.name, message, format.suffix);

                } else {
                    // With a throwable, the parts are first joined into one string and passed
                    // along with the throwable; without one, the pattern and the three parts are
                    // passed separately.
                    logger.hundredseventysevennxgwsi(String.format("%s %s %s", format.name, message,
                            format.suffix), t);
                }
                break;
            case Log.ERROR:
                if (t == null) {
                    logger.hundredseventyseveneztlx("%s %s %s", format.name, message, format.suffix);
                } else {
                    logger.hundredseventysevenhjahdy(String.format("%s %s %s", format.name, message, format.suffix), t);
                }
                break;
        }
    }

    public static void v(String tag, String msg, Object... args) {
        log(Log.VERBOSE, null, tag, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        log(Log.DEBUG, null, tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        log(Log.INFO, null, tag, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        log(Log.WARN, null, tag, msg, args);
    }

    /**
     * These throwable-only overloads pass a null message, so a null throwable makes log return
     * with no output.
     */
    public static void warnTagged(String tag, Throwable throwable) {
        log(Log.WARN, throwable, tag, null);
    }

    public static void warnOnly(Throwable throwable) {
        log(Log.WARN, throwable, null, null);
    }

    public static void warn(String tag, String msg, Object... args) {
        log(Log.WARN, null, tag, msg, args);
    }

    public static void w(String tag, Throwable throwable) {
        log(Log.WARN, throwable, tag, null);
    }

    public static void w(Throwable throwable) {
        log(Log.WARN, throwable, null, null);
    }
}
