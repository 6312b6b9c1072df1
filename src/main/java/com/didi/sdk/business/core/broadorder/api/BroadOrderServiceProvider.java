package com.didi.sdk.business.core.broadorder.api;

import android.app.Activity;

/**
 * The broadcast-order page: the activity class that shows the order broadcast registers itself.
 */
public final class BroadOrderServiceProvider {
    private static final BroadOrderServiceProvider INSTANCE = new BroadOrderServiceProvider();

    private volatile Class<? extends Activity> broadOrderPage;

    public static BroadOrderServiceProvider getInstance() {
        return INSTANCE;
    }

    public void setBroadOrderPage(Class<? extends Activity> page) {
        broadOrderPage = page;
    }

    public boolean isBroadOrderPage(Activity activity) {
        return activity != null && activity.getClass() == broadOrderPage;
    }
}
