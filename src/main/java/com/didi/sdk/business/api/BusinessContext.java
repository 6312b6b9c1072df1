package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Another name of {@link AppEnvironment}'s application, as some callers know it.
 */
public final class BusinessContext {
    private static final BusinessContext INSTANCE = new BusinessContext();

    private BusinessContext() {
    }

    public static BusinessContext getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        // Null until BusinessSdk.onCreate hands the application in.
        return AppEnvironment.getInstance().getApplication();
    }
}
