package com.didi.sdk.logging;

import android.util.Log;

/** Log levels, each with its android.util.Log priority. */
public enum Level {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR);

    /**
     * Filtering compares this value, not the ordinal. The constants are declared in rising
     * priority.
     */
    public final int priority;

    Level(int priority) {
        this.priority = priority;
    }
}
