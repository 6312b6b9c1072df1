package com.didi.sdk.business.api;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The activity stack as the business layer asks about it: the top activity, and whether an
 * activity is one over which the assistant window hides or one that serves an order (the app
 * registers those classes).
 */
public final class ActivityStackManager {
    public static final ActivityStackManager instance = new ActivityStackManager();

    /**
     * Copy-on-write sets: registration is rare, and lookups from any thread need no lock.
     */
    private final Set<Class<?>> windowHidingActivities = new CopyOnWriteArraySet<>();
    private final Set<Class<?>> servingActivities = new CopyOnWriteArraySet<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public Activity getTopActivity() {
        return AppEnvironment.getInstance().getTopActivity();
    }

    public Activity getCurrentActivity() {
        return AppEnvironment.getInstance().getTopActivity();
    }

    public boolean isTopActivity(Activity activity) {
        // Null is never the top activity, even when no activity is open.
        return activity != null && activity == getTopActivity();
    }

    public void registerWindowHidingActivity(Class<? extends Activity> clazz) {
        // Registering a class twice keeps one entry.
        windowHidingActivities.add(clazz);
    }

    public void registerServingActivity(Class<? extends Activity> clazz) {
        servingActivities.add(clazz);
    }

    public boolean isWindowHidingActivity(Activity activity) {
        // Matches the exact class only, so a subclass of a registered class does not count.
        return activity != null && windowHidingActivities.contains(activity.getClass());
    }

    public boolean isServingActivity(Activity activity) {
        return activity != null && servingActivities.contains(activity.getClass());
    }
}
