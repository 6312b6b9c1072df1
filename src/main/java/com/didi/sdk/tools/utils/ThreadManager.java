package com.didi.sdk.tools.utils;

/**
 * Another name of {@link ThreadUtils}, as some callers know it.
 */
public final class ThreadManager {

    private ThreadManager() {
    }

    /**
     * Same shared pool as ThreadUtils.runInBackground and ThreadHelper.execute.
     */
    public static void runOnWorkThread(Runnable runnable) {
        ThreadUtils.runInBackground(runnable);
    }
}
