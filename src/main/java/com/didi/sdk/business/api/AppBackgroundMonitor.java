package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches whether the app is in the background: once the last started activity stops it tells
 * its listeners every second how many seconds the app has been in the background, until an
 * activity starts again.
 */
public final class AppBackgroundMonitor implements Application.ActivityLifecycleCallbacks {
    private static final AppBackgroundMonitor INSTANCE = new AppBackgroundMonitor();
    private static final long TICK_MS = 1000L;

    private final List<BackgroundDurationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean registered;
    private int startedCount;
    private int backgroundSeconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            backgroundSeconds++;
            for (BackgroundDurationListener listener : listeners) {
                listener.onBackgroundDuration(backgroundSeconds);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public interface BackgroundDurationListener {
        void onBackgroundDuration(int sec);
    }

    public static AppBackgroundMonitor getInstance() {
        return INSTANCE;
    }

    public void addBackgroundDurationListener(BackgroundDurationListener listener) {
        listeners.add(listener);
        register();
    }

    private synchronized void register() {
        Application app = (Application) AppContextProvider.getInstance().getContext();
        if (!registered && app != null) {
            registered = true;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        handler.removeCallbacks(tick);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount <= 0) {
            startedCount = 0;
            backgroundSeconds = 0;
            handler.postDelayed(tick, TICK_MS);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
