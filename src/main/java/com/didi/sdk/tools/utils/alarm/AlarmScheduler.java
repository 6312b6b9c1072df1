/*
 * Routes every static alarm call to one scheduler chosen lazily on first use. A manufacturer or
 * model match selects CompatAlarmScheduler, which drops the wakeup type, and all other devices get
 * BaseAlarmScheduler. The choice is made once and cached for the process, so every later call
 * reuses the same instance.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    /**
     * Assigned only inside the synchronized getScheduler, so it is built at most once; volatile
     * makes the cached instance visible across threads.
     */
    private static volatile BaseAlarmScheduler scheduler;

    public static void scheduleOnce(Context context, long delay, PendingIntent pendingIntent) {
        getScheduler().scheduleOnce(context, delay, pendingIntent);
    }

    public static void scheduleOnceWakeup(Context context, long delay, PendingIntent pendingIntent) {
        getScheduler().scheduleOnceWakeup(context, delay, pendingIntent);
    }

    public static void scheduleRepeating(Context context, long firstTime, long interval, PendingIntent pendingIntent) {
        getScheduler().scheduleRepeating(context, firstTime, interval, pendingIntent);
    }

    public static void scheduleRepeatingWakeup(Context context, long firstTime, long interval, PendingIntent pendingIntent) {
        getScheduler().scheduleRepeatingWakeup(context, firstTime, interval, pendingIntent);
    }

    public static void cancel(Context context, PendingIntent pendingIntent) {
        getScheduler().cancel(context, pendingIntent);
    }

    /**
     * Synchronized so two threads making the first call cannot each build an instance; once the
     * field is set, the null check is skipped and the cached scheduler is returned.
     */
    private static synchronized BaseAlarmScheduler getScheduler() {
        if (scheduler == null) {
            // The model and manufacturer strings are both compared ignoring case, so a lowercase
            // manufacturer value still selects the compat scheduler.
            if (isXiaomiDevice() || "K-TOUCH S2".equalsIgnoreCase(DeviceInfo.getModel()) || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                scheduler = new CompatAlarmScheduler();
            } else {
                scheduler = new BaseAlarmScheduler();
            }
        }
        return scheduler;
    }

    /**
     * The manufacturer match ignores case, but the model prefix matches only all upper or all
     * lower case: "MI 8" and "mi 8" match, while "Mi 8" does not.
     */
    static boolean isXiaomiDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || DeviceInfo.getModel().startsWith("MI")
                || DeviceInfo.getModel().startsWith("mi");
    }
}
