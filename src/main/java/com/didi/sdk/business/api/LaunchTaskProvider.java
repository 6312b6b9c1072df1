package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs the registered start tasks, highest priority first; a failing task is logged and the
 * others still run.
 */
public final class LaunchTaskProvider {
    private static final String TAG = "LaunchTaskProvider";

    private LaunchTaskProvider() {
    }

    public static void runAll(String useScene) {
        List<LaunchTask> tasks = new ArrayList<>();
        // Copied into a list first, because the loader's order is not the run order.
        for (LaunchTask task : ServiceLoader.load(LaunchTask.class)) {
            tasks.add(task);
        }
        // Descending priority: b is compared before a, so 10 runs before 5. Ties keep loader
        // order, since Collections.sort is stable.
        Collections.sort(tasks, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        for (LaunchTask task : tasks) {
            try {
                task.run(useScene);
            } catch (Exception e) {
                ApiLogger.getInstance().error(TAG, "launch task failed: " + task.getClass().getName(), e);
            }
        }
    }

    /** One start task. */
    public interface LaunchTask {
        void run(String useScene) throws Exception;

        int getPriority();
    }
}
