package com.sdk.poibase;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes the address SDK's log lines to logcat (when debug output is on) and to a log file (when
 * one is set), while enabled.
 */
final class MapLogWriter {
    /**
     * All off or unset by default, so nothing is written until setEnabled(true).
     */
    private static volatile boolean enabled;
    private static volatile boolean debugOutput;
    private static volatile File logFile;

    private MapLogWriter() {
    }

    static void setEnabled(boolean on) {
        enabled = on;
    }

    static void setDebugOutput(boolean on) {
        debugOutput = on;
    }

    static void setLogFile(File file) {
        logFile = file;
    }

    /**
     * Synchronized so lines from several threads do not mix in the file.
     */
    private static synchronized void write(int priority, String tag, String message, Throwable e) {
        if (!enabled) {
            return;
        }
        if (debugOutput) {
            // Logcat gets the stack trace joined to the message.
            Log.println(priority, tag, message + (e == null ? "" : "\n" + Log.getStackTraceString(e)));
        }
        // Read once, so a setLogFile during the write cannot switch files mid-line.
        File file = logFile;
        if (file == null) {
            return;
        }
        // Opened for append and closed again for every line.
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            // Each line holds the millis since the epoch, the tag and the message, split by
            // spaces.
            out.println(System.currentTimeMillis() + " " + tag + " " + message);
            if (e != null) {
                e.printStackTrace(out);
            }
        } catch (IOException ignored) {
            // the log is best effort
        }
    }

    static void verbose(String tag, String message) {
        write(Log.VERBOSE, tag, message, null);
    }

    static void debug(String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    static void map(String tag, String message) {
        // Written at INFO, the same level as info().
        write(Log.INFO, tag, message, null);
    }

    static void info(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    static void warn(String tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    /**
     * The throwable comes before the message here.
     */
    static void error(String tag, Throwable e, String message) {
        write(Log.ERROR, tag, message, e);
    }
}
