package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * The activity in front, as {@link AppEnvironment} tracks it.
 */
public final class TopActivityProvider {
    public static final TopActivityProvider instance = new TopActivityProvider();

    private TopActivityProvider() {
    }

    public static TopActivityProvider getInstance() {
        return instance;
    }

    public Activity getTopActivity() {
        // Nothing is cached here; each call asks AppEnvironment anew.
        return AppEnvironment.getInstance().getTopActivity();
    }
}
