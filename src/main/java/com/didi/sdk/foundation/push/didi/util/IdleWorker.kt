/*
 * Runs a task on the main looper's first idle moment, with a delayed backup run after
 * backupDelayTimeMs (5000 ms by default) in case idle never comes. Whichever path fires first
 * removes the other. start() first calls stop(), so repeated starts don't stack handlers or
 * runnables.
 */
package com.didi.sdk.foundation.push.didi.util

import android.os.Looper
import android.os.MessageQueue
import com.didi.sdk.foundation.push.PushConfig
import com.didi.sdk.tools.utils.HandlerUtils

class IdleWorker @JvmOverloads constructor(
    private val task: Task,
    private val backupDelayTimeMs: Long = BACKUP_EXECUTE_DELAY_TIME_MS,
) : MessageQueue.IdleHandler {

    interface Task {
        fun execute()
    }

    companion object {
        private const val BACKUP_EXECUTE_DELAY_TIME_MS = 5000L
    }

    private var backUpRunnable: Runnable? = null

    fun start() {
        stop()
        val runnable = Runnable {
            PushConfig.log("PushConnService -> ", "IdleWorker backup execute")
            // Unregistering before the task runs keeps the idle path from running it a second
            // time.
            Looper.getMainLooper().queue.removeIdleHandler(this)
            task.execute()
        }
        HandlerUtils.postDelayed(runnable, backupDelayTimeMs)
        backUpRunnable = runnable
        Looper.getMainLooper().queue.addIdleHandler(this)
    }

    fun stop() {
        backUpRunnable?.run { HandlerUtils.removeCallbacks(this) }
        Looper.getMainLooper().queue.removeIdleHandler(this)
    }

    override fun queueIdle(): Boolean {
        backUpRunnable?.run { HandlerUtils.removeCallbacks(this) }
        task.execute()
        // Returning false removes this idle handler after one call.
        return false
    }
}
