package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/** Activity and app-foreground checks. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // Null counts as destroyed, and so does an activity that is only finishing.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** True when this app's process is the foreground one. */
    public static boolean isForeground(Context context) {
        return AppState.isAppForeground(context);
    }

    /** True when the top activity of this app's task belongs to this app. */
    public static boolean isTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        // The first task is taken as the current one. Its top activity may belong to another app,
        // hence the package check.
        ComponentName top = tasks.get(0).getTaskInfo().topActivity;
        return top != null && context.getPackageName().equals(top.getPackageName());
    }

    public static final class AppState {
        private AppState() {
        }

        public static boolean isAppForeground(Context context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A missing service or process list counts as background.
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    // Only IMPORTANCE_FOREGROUND counts. A visible or foreground-service process
                    // is reported as not foreground.
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
            return false;
        }
    }
}
