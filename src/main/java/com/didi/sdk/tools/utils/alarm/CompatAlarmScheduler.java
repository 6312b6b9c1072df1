/*
 * Keeps every base method but sends both wakeup methods to their non-wakeup counterparts, so
 * alarms on the devices that select this class never wake the device and fire only once it is
 * awake.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;

final class CompatAlarmScheduler extends BaseAlarmScheduler {
    @Override
    public void scheduleOnceWakeup(Context context, long delay, PendingIntent pendingIntent) {
        super.scheduleOnce(context, delay, pendingIntent);
    }

    @Override
    public void scheduleRepeatingWakeup(Context context, long firstTime, long interval, PendingIntent pendingIntent) {
        super.scheduleRepeating(context, firstTime, interval, pendingIntent);
    }
}
