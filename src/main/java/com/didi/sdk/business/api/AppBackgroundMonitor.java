package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the seconds the app has spent in the background (no started activity) and tells the
 * listeners once a second: 1, 2, 3 ... until an activity starts again.
 */
public final class AppBackgroundMonitor extends SimpleActivityLifecycleCallbacks {
    private static final AppBackgroundMonitor INSTANCE = new AppBackgroundMonitor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BackgroundDurationListener> listeners = new CopyOnWriteArrayList<>();
    private int started;
    private int seconds;
    private Application application;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            for (BackgroundDurationListener listener : listeners) {
                listener.onBackgroundDuration(seconds);
            }
            handler.postDelayed(this, 1000);
        }
    };

    private AppBackgroundMonitor() {
    }

    public static AppBackgroundMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void addBackgroundDurationListener(BackgroundDurationListener listener) {
        listeners.add(listener);
        Application app = AppEnvironment.getInstance().getApplication();
        if (app != null && app != application) {
            // a new application starts with no activity: count its own
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
            }
            application = app;
            app.registerActivityLifecycleCallbacks(this);
            started = 0;
            seconds = 0;
            handler.removeCallbacks(tick);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        handler.removeCallbacks(tick);
        seconds = 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
        if (started == 0) {
            seconds = 0;
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    public interface BackgroundDurationListener {
        void onBackgroundDuration(int seconds);
    }
}
