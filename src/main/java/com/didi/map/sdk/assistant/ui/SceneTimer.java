package com.didi.map.sdk.assistant.ui;

import android.os.SystemClock;

/**
 * How long a scene stays shown: started with a duration, it answers the time left.
 */
public class SceneTimer {
    private long endTime;

    public void start(long durationMs) {
        // elapsedRealtime keeps counting through deep sleep and ignores changes to the wall clock.
        endTime = SystemClock.elapsedRealtime() + durationMs;
    }

    public long getRemainTime() {
        // Never negative. It gives 0 once the time is up, and also before any start.
        return Math.max(0, endTime - SystemClock.elapsedRealtime());
    }
}
