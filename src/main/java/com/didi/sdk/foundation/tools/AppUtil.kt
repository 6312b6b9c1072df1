/*
 * Brings the app's task back to the foreground through ActivityManager. bringAppForegroundIfNot
 * asks ActivityUtils whether the app is in the foreground, and only when it is not does it call
 * the context overload of bringActivityToFront. Both bringActivityToFront overloads take the task
 * id of AppRuntime's top activity and move that task to the front. When there is no top activity,
 * or the move fails, they log the problem instead of throwing. The two overloads differ only in
 * which context supplies the system service and which logger records the failure.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.tools.utils.ActivityUtils
import com.peltelin.driver.util.SystemServices

class AppUtil {

    companion object {

        @JvmStatic
        fun bringAppForegroundIfNot() {
            val context: Context = AppRuntime.appContext()
            if (!ActivityUtils.AppState.isAppForeground(context)) {
                bringActivityToFront(context)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val activity: FragmentActivity? = AppRuntime.topActivity()
            // With no top activity there is no task id to move, so the method logs and returns
            // early.
            if (null == activity) {
                ApiLogger.getInstance().error("bringActivityToFront fail")
                return
            }
            try {
                val am = SystemServices.getSystemService(
                    context.applicationContext, Context.ACTIVITY_SERVICE
                ) as ActivityManager
                val taskId = activity.taskId
                // MOVE_TASK_WITH_HOME also places the home activity behind the moved task, so
                // pressing back from it returns to the launcher.
                am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                ApiLogger.getInstance().error("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        @JvmStatic
        fun bringActivityToFront() {
            val activity: Activity? = AppRuntime.topActivity()
            if (null == activity) {
                AppRuntime.log("bringActivityToFront fail")
                return
            }
            try {
                val am = SystemServices.getSystemService(
                    AppRuntime.appContext(), Context.ACTIVITY_SERVICE
                ) as ActivityManager
                val taskId = activity.taskId
                am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                AppRuntime.log("AppUtil failed to bringActivityToFront. ", e)
            }
        }
    }
}
