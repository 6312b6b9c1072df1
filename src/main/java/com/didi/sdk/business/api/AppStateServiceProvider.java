package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the app is in front: 1 when its first activity starts, 0 when its last one stops.
 */
public final class AppStateServiceProvider extends SimpleActivityLifecycleCallbacks {
    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 0;
    private static final AppStateServiceProvider INSTANCE = new AppStateServiceProvider();

    private final List<ForegroundStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Activities started minus stopped since init; counting is reset on each new application.
     */
    private int started;
    private Application application;

    private AppStateServiceProvider() {
    }

    public static AppStateServiceProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void addForegroundStateChangeListener(ForegroundStateChangeListener listener) {
        // Null and duplicates are ignored, so each listener hears a change once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Counts the application's activities from its start on ({@link BusinessSdk} hands it in). */
    public synchronized void init(Application app) {
        if (app == null || app == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = app;
        // A new application starts with no started activity.
        started = 0;
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * False before init and after the last stop.
     */
    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the 0 to 1 step notifies: a second activity starting (1 to 2) is silent.
        if (started++ == 0) {
            notifyState(STATE_FOREGROUND);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero on a stop without a counted start; only
        // the 1 to 0 step notifies.
        if (started > 0 && --started == 0) {
            notifyState(STATE_BACKGROUND);
        }
    }

    private void notifyState(int state) {
        for (ForegroundStateChangeListener listener : listeners) {
            listener.onForegroundStateChanged(state);
        }
    }

    public interface ForegroundStateChangeListener {
        void onForegroundStateChanged(int state);
    }
}
