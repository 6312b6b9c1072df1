package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

/**
 * Another name of {@link AppEnvironment}'s application, as some callers know it.
 */
public final class AppContextProvider {
    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Null until BusinessSdk hands the application to AppEnvironment.
     */
    public Context getContext() {
        return AppEnvironment.getInstance().getApplication();
    }

    /**
     * Same value as getContext().
     */
    public Context getAppContext() {
        return getContext();
    }

    /** The activity in front, or null. */
    public Activity getHostActivity() {
        // Null when no tracked activity is alive.
        return AppEnvironment.getInstance().getTopActivity();
    }
}
