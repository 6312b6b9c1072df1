package com.didi.sdk.tools.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Repeating background work on one shared timer thread. */
class TimerUtils private constructor() {
    /**
     * One thread, so tasks run one after another, and a long run delays the others.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    fun scheduleAtFixedRate(task: () -> Unit, delayMillis: Long, periodMillis: Long): ScheduledFuture<*> {
        // A run that throws stops that task's later runs; cancel through the returned future.
        return executor.scheduleAtFixedRate(task, delayMillis, periodMillis, TimeUnit.MILLISECONDS)
    }

    companion object {
        @JvmStatic
        val instance = TimerUtils()
    }
}
