// Stand-in for the navigation engine SDK's background executor (no registry serves it): one
// worker thread that runs the tasks in order.
package com.didi.hawaii.log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LogExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "hawaii-log-executor");
        thread.setDaemon(true);
        return thread;
    });

    private LogExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
