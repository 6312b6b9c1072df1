/*
 * Answers app-state questions through the ActivityManager taken from the DriverApplication
 * singleton's context. It checks whether a named activity tops the newest task, whether the app's
 * main process is marked foreground, and whether an Activity is finishing or destroyed. It also
 * forces a Resources object back to font scale 1.0. All methods are static, keep no state, and
 * turn failures into false or ignore them.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.didi.sdk.business.api.ApiLogger;

import java.util.List;

public final class ActivityStateUtil {

    private ActivityStateUtil() {
    }

    /**
     * 判断指定的 activity 是否位于栈顶
     */
    public static boolean isActivityVisible(String activityName) {
        // A null or empty name returns false without querying the system.
        if (TextUtils.isEmpty(activityName)) {
            return false;
        }

        ActivityManager am = (ActivityManager) com.peltelin.driver.app.DriverApplication.getInstance().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // The name is compared with the top activity's class name in the single newest task. A
            // null manager compares with null and gives false; an empty task list throws in
            // get(0), which is logged and also gives false.
            return activityName.equals(am != null ? am.getRunningTasks(1).get(0).topActivity.getClassName() : null);
        } catch (Exception e) {
            ApiLogger.getInstance().printLog( "isActivityVisible exception");
        }
        return false;
    }

    /**
     * 判断应用进程是否在前台
     */
    public static boolean isAppInForeground() {
        boolean isAppForeground = false;
        Context context = com.peltelin.driver.app.DriverApplication.getInstance().getApplicationContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return isAppForeground;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        if (processInfoList == null) {
            return isAppForeground;
        }

        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            // Only the process whose name equals the package name counts, so a process with any
            // other name never reports foreground.
            if (processInfo.processName.equals(packageName)
                    && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return isAppForeground;
    }

    public static boolean isActivityDestroyed(Activity act) {
        // isDestroyed is only consulted from API 17; on older versions a null or finishing
        // activity is the only case reported as destroyed.
        return act == null || act.isFinishing() || (Build.VERSION.SDK_INT >= 17 && act.isDestroyed());
    }
    /**
     * 将字体大小强制还原到普通状态
     */
    public static Resources resetFontScale(Resources resources) {
        try {
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                // The Configuration is changed in place and pushed back with updateConfiguration,
                // so later lookups on these Resources see scale 1.0. The same object comes back,
                // null included.
                if (configuration != null && (configuration.fontScale != 1.0F)) {
                    configuration.fontScale = 1.0F;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            }
        } catch (Exception e) {
            //忽略异常
        }
        return resources;
    }
}
