/*
 * Wraps AlarmManager to set one-shot and repeating alarms measured from elapsed time since boot,
 * each with and without the wakeup type. Every method returns silently when the context, the
 * intent or the alarm service is missing. Each one cancels any alarm already registered for the
 * same PendingIntent before setting the new one, so a call replaces earlier schedules rather than
 * adding to them.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.peltelin.driver.util.SystemServices;

class BaseAlarmScheduler {
    public void scheduleOnce(Context context, long delay, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) SystemServices.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Cancelling first clears any existing alarm for this intent, repeating or not, so
        // switching from a repeating schedule to a one-shot one leaves no stale repetition behind.
        alarmManager.cancel(pendingIntent);
        // The trigger time is relative to boot elapsed time: delay 5000 at elapsedRealtime 100000
        // fires at 105000. This clock keeps counting during sleep and ignores wall-clock changes,
        // but the non-wakeup type is delivered only once the device is awake.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock
                .elapsedRealtime() + delay, pendingIntent);
    }

    public void scheduleOnceWakeup(Context context, long delay, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) SystemServices.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(pendingIntent);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock
                .elapsedRealtime() + delay, pendingIntent);
    }

    public void scheduleRepeating(Context context, long firstTime, long interval, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) SystemServices.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(pendingIntent);
        // firstTime is an offset from now, not an absolute time: firstTime 0 with interval 60000
        // fires at once and then about every minute.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock
                .elapsedRealtime()
                + firstTime, interval, pendingIntent);

    }

    public void scheduleRepeatingWakeup(Context context, long firstTime, long interval, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) SystemServices.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(pendingIntent);
        // The wakeup type wakes the device to deliver each repetition.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock
                .elapsedRealtime()
                + firstTime, interval, pendingIntent);
    }

    public void cancel(Context context, PendingIntent pendingIntent) {
        if (context == null || pendingIntent == null) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) SystemServices.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Removes only alarms whose intent matches this PendingIntent; no other alarms are
        // touched.
        alarmManager.cancel(pendingIntent);
    }
}
