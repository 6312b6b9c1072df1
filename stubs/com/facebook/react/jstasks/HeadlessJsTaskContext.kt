// Stand-in for React Native's HeadlessJsTaskContext (RN engine stand-in). There is no JS runtime
// to run a task: startTask gives it an id, keeps it active and tells the listeners; finishTask
// ends it, as the JS side would, and a task with a timeout ends when it runs out.
package com.facebook.react.jstasks

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.ReactContext
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArraySet

class HeadlessJsTaskContext private constructor() {
    private val listeners = CopyOnWriteArraySet<HeadlessJsTaskEventListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var lastTaskId = 0
    val activeTasks = LinkedHashMap<Int, HeadlessJsTaskConfig>()

    fun addTaskEventListener(listener: HeadlessJsTaskEventListener) {
        listeners.add(listener)
    }

    @Synchronized
    fun startTask(config: HeadlessJsTaskConfig): Int {
        val taskId = ++lastTaskId
        activeTasks[taskId] = config
        listeners.forEach { it.onHeadlessJsTaskStart(taskId) }
        if (config.timeout > 0) {
            handler.postDelayed({ finishTask(taskId) }, config.timeout)
        }
        return taskId
    }

    @Synchronized
    fun finishTask(taskId: Int) {
        if (activeTasks.remove(taskId) != null) {
            listeners.forEach { it.onHeadlessJsTaskFinish(taskId) }
        }
    }

    companion object {
        private val INSTANCES = WeakHashMap<ReactContext, HeadlessJsTaskContext>()

        @JvmStatic
        @Synchronized
        fun getInstance(context: ReactContext): HeadlessJsTaskContext =
            INSTANCES.getOrPut(context) { HeadlessJsTaskContext() }
    }
}
