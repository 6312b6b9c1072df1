package com.didi.sdk.tools.utils;

/**
 * Keeps polling intervals sane.
 */
public final class IntervalUtils {
    /** The shortest interval a poll may use: one minute. */
    public static final long MIN_INTERVAL_MS = 60_000L;

    private IntervalUtils() {
    }

    /** An interval below one minute (a zero or negative one included) is raised to one minute. */
    public static long adjustInterval(long intervalMs) {
        // Example: 30 000 becomes 60 000, and 90 000 stays 90 000.
        return Math.max(intervalMs, MIN_INTERVAL_MS);
    }
}
