package com.didi.sdk.tools.utils;

import android.os.Looper;

import com.didi.sdk.log.util.MainHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs work on a shared background pool, or posts it to the main thread. */
public final class ThreadUtils {
    private static final AtomicInteger COUNT = new AtomicInteger();
    /**
     * Cached pool: idle threads are reused, and a new one is made whenever all are busy, with no
     * upper bound.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        // Numbered names, kf-bg-1, kf-bg-2 and so on, tell the threads apart.
        Thread thread = new Thread(r, "kf-bg-" + COUNT.incrementAndGet());
        // Daemon threads do not keep the process's JVM alive.
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtils() {
    }

    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    /** Runs the task on the main thread: now when called there, else posted to it. */
    public static void execute(Runnable task) {
        // On the main thread, the task has run when execute returns.
        if (isMainThread()) {
            task.run();
        } else {
            MainHandler.post(task);
        }
    }

    public static boolean post(Runnable task) {
        return MainHandler.post(task);
    }

    public static boolean postDelayed(Runnable task, long delayMillis) {
        return MainHandler.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        MainHandler.removeCallbacks(task);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
