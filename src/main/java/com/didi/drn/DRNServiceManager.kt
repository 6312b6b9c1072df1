/*
 * Starts React Native headless JS tasks on one lazily created host, turning a
 * DRNHeadlessJsTaskConfig into the framework's HeadlessJsTaskConfig. If the React context does not
 * exist yet, a one-shot listener loads the configured bundle from assets, starts the task and
 * removes itself. Otherwise the task starts at once. Launches must come from the UI thread, and
 * each started task id is added to activeTasks.
 */
package com.didi.drn

import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.core.DRNReactNativeHost
import com.didi.drn.util.Logger
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.jstasks.HeadlessJsTaskEventListener
import java.util.concurrent.CopyOnWriteArraySet

object DRNServiceManager {
    private var TAG = "DRNServiceManager"
    /**
     * Created on first use; stays null when DRNEngine.getApplication() is null at that moment, and
     * every later launch then does nothing.
     */
    private val sDRNReactNativeHost: DRNReactNativeHost? by lazy {
        DRNEngine.getApplication()?.let { app ->
            DRNReactNativeHost(app)
        }
    }

    /**
     * Holds ids returned by HeadlessJsTaskContext.startTask; being a set, a repeated id is stored
     * once.
     */
    private val activeTasks: MutableSet<Int> = CopyOnWriteArraySet()

    fun launchHeadlessJsTask(config: DRNHeadlessJsTaskConfig) {
        startTask(config)
    }

    private fun startTask(drnHeadlessJsTaskConfig: DRNHeadlessJsTaskConfig) {
        // Throws off the main thread, so the context check and listener registration below run on
        // the UI thread.
        UiThreadUtil.assertOnUiThread()
        // Missing initial properties become an empty map; the final true lets the task run while
        // the app is in the foreground.
        val headlessJsTaskConfig = HeadlessJsTaskConfig(
            drnHeadlessJsTaskConfig.mTaskName,
            drnHeadlessJsTaskConfig.initialProperties ?: Arguments.createMap(),
            drnHeadlessJsTaskConfig.mTimeout, // Timeout for the task. -1 means no timeout.
            true
        )
        // A null host or manager makes the whole launch a no-op.
        sDRNReactNativeHost?.reactInstanceManager?.apply {
            val reactContext = currentReactContext
            if (reactContext == null) {
                // Load the task bundle and start the task once the React context exists
                addReactInstanceEventListener(object : ReactInstanceEventListener {
                    override fun onReactContextInitialized(reactContext: ReactContext) {
                        // Loaded before invokeStartTask so the task's script is present when it
                        // starts.
                        reactContext.catalystInstance.loadScriptFromAssets(
                            reactContext.assets,
                            drnHeadlessJsTaskConfig.mBundle,
                            false
                        )
                        invokeStartTask(reactContext, headlessJsTaskConfig)
                        // Stops this listener from starting the same task again on a later context
                        // initialization.
                        removeReactInstanceEventListener(this)
                    }
                })
                // An earlier launch may have started the creation already; it must not start twice.
                if (!hasStartedCreatingInitialContext()) {
                    createReactContextInBackground()
                }
            } else {
                invokeStartTask(reactContext, headlessJsTaskConfig)
            }
        }
    }

    private fun invokeStartTask(reactContext: ReactContext, headlessJsTaskConfig: HeadlessJsTaskConfig) {
        val headlessJsTaskContext: HeadlessJsTaskContext = HeadlessJsTaskContext.getInstance(reactContext)
        // A new listener is added on every start; both callbacks only log.
        headlessJsTaskContext.addTaskEventListener(object : HeadlessJsTaskEventListener {
            override fun onHeadlessJsTaskStart(taskId: Int) {
                Logger.loge(TAG, "onHeadlessJsTaskStart: ")
            }

            override fun onHeadlessJsTaskFinish(taskId: Int) {
                Logger.loge(TAG, "onHeadlessJsTaskFinish: ")
            }
        })
        // The task id is recorded only after startTask returns on the UI thread.
        UiThreadUtil.runOnUiThread(Runnable {
            val taskId = headlessJsTaskContext.startTask(headlessJsTaskConfig)
            activeTasks.add(taskId)
        })
    }
}
