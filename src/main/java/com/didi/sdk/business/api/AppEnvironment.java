package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application and its open activities, newest last. {@link BusinessSdk} hands the application
 * in at start; from then on every activity is tracked through the lifecycle callbacks.
 */
public final class AppEnvironment implements Application.ActivityLifecycleCallbacks {
    private static final AppEnvironment INSTANCE = new AppEnvironment();

    /**
     * Guarded by this; every access is synchronized.
     */
    private final List<Activity> activities = new ArrayList<>();
    private volatile Application application;

    private AppEnvironment() {
    }

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application app) {
        // Null or the same application again is ignored, so the callbacks are never registered
        // twice.
        if (app == null || app == application) {
            return;
        }
        // The old application's callbacks are dropped, so only one application feeds the list.
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return application;
    }

    /** The activity created or resumed last that is still alive, or null. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The open activities, oldest first. */
    public synchronized List<Activity> getActivities() {
        // A copy, so callers can iterate while lifecycle callbacks change the list.
        return new ArrayList<>(activities);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Remove then add moves the activity to the end with no duplicate, so the last created or
        // resumed one is on top. Activities created before init show up once they are resumed.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Only destruction removes an activity; stopped ones stay in the list.
        activities.remove(activity);
    }
}
