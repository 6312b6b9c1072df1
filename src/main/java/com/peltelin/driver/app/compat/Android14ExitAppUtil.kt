/*
 * Ends the app's own process when an activity is destroyed and no activity is left on top. The
 * kill happens only if a remote toggle and its experiment allow it, the device meets a minimum API
 * level, and more than a set time has passed since the home screen was entered. entryAppHome must
 * be called first: it records the entry time and registers this object for activity lifecycle
 * events. onActivityDestroyed then runs the checks in order, using getKillProcessMinTime for the
 * remote settings, and logs why it stops at any check that fails. Activity starts and stops are
 * only logged.
 */
package com.peltelin.driver.app.compat

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ApiSettings
import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.view.BaseRawActivity
import com.didichuxing.apollo.sdk.Experiment
import com.peltelin.driver.app.DriverApplication

object Android14ExitAppUtil : Application.ActivityLifecycleCallbacks {
    private const val MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS = 34
    /**
     * Elapsed-realtime timestamp of the last entryAppHome call; while it is still 0,
     * onActivityDestroyed cancels the kill.
     */
    private var entryAppTimePoint = 0L

    @JvmStatic
    fun entryAppHome(app: Application) {
        entryAppTimePoint = SystemClock.elapsedRealtime()

        // Unregistering first means repeated entryAppHome calls leave one registration, so each
        // lifecycle event is handled once.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        ApiLogger.getInstance().log("onActivityStarted ${activity.javaClass.simpleName}")
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        ApiLogger.getInstance().log("onActivityStopped ${activity.javaClass.simpleName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ApiLogger.getInstance().log("onActivityDestroyed ${activity.javaClass.simpleName}")
        if (ApiSettings.getInstance().isKillProcessDisabled) {
            //应用内开关降级
            return
        }

        if (entryAppTimePoint <= 0) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "cancel for illegal entryAppTimePoint ($entryAppTimePoint)")
            return
        }
        val killProcessMinTime = getKillProcessMinTime()
        if (killProcessMinTime <= 0) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "cancel for illegal killProcessMinTime ($killProcessMinTime)")
            return
        }

        // Example: entry at 10,000 ms and destroy at 11,500 ms gives 1,500, which is not above the
        // default min_time of 2000, so the kill is cancelled.
        val curEntryAppTime = SystemClock.elapsedRealtime() - entryAppTimePoint
        if (curEntryAppTime <= killProcessMinTime) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "cancel for limit of minTime (killProcessMinTime = $killProcessMinTime, curEntryAppTime = $curEntryAppTime)")
            return
        }

        // No activity left on top: end the whole process
        if (BaseRawActivity.getTopActivity() == null) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "run ~ topActivity is null")
            // The application's exit hook runs before the process is killed.
            DriverApplication.getInstance().onProcessExit()
            Process.killProcess(Process.myPid())
            System.exit(0)
        }
    }

    // Minimum time since entering the app before the process may be killed, or -1 when not allowed
    private fun getKillProcessMinTime(): Long {
        val toggle = ApolloClient.getInstance().getToggle("kfdriver_auto_kill_process")
        if (!toggle.allow()) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "toggle disallow")
            return -1
        }

        val experiment: Experiment? = toggle.experiment
        if (experiment == null) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "experiment is null")
            return -1
        }
        // The experiment's api_level value overrides the default of 34; on API 33 with the
        // default, this returns -1 and nothing is killed.
        val neededAPILevel = experiment.getParam("api_level", MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS)
        if (Build.VERSION.SDK_INT < neededAPILevel) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "sys api-level($neededAPILevel) version")
            return -1
        }

        // Minimum milliseconds since entry, 2000 when the experiment has no min_time; a configured
        // value of 0 or less makes the caller cancel.
        return experiment.getParam("min_time", 2000).toLong()
    }

}
