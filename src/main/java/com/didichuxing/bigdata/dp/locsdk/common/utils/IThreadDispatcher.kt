package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Looper

/**
 * A named worker thread that runs posted tasks in order.
 */
interface IThreadDispatcher {
    val looper: Looper

    fun post(task: Runnable)

    fun postDelayed(task: Runnable, delayMillis: Long)

    fun removeCallbacks(task: Runnable)

    /**
     * Same as post: the task runs on the dispatcher's thread, in posting order.
     */
    fun execute(task: Runnable) = post(task)

    /** Receives what a task throws; the thread goes on with the next task. */
    fun setUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler)

    fun stop()
}
