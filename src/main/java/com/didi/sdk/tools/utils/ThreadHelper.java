package com.didi.sdk.tools.utils;

/**
 * Runs work off the main thread.
 */
public final class ThreadHelper {
    private ThreadHelper() {
    }

    /**
     * Runs on the shared ThreadUtils pool, not on the caller's thread.
     */
    public static void execute(Runnable task) {
        ThreadUtils.runInBackground(task);
    }
}
