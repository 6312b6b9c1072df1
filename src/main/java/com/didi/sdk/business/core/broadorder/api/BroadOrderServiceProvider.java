package com.didi.sdk.business.core.broadorder.api;

import android.app.Activity;

import com.didi.sdk.business.api.AppStateServiceProvider;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;

/**
 * The broadcast-order part as the app's start reaches it: which page shows broadcast orders, and
 * on creation it hooks the foreground restore and the serving code's "order won" callback.
 */
public final class BroadOrderServiceProvider {
    private static final BroadOrderServiceProvider INSTANCE = new BroadOrderServiceProvider();

    private volatile Class<? extends Activity> broadOrderPage;

    private BroadOrderServiceProvider() {
        // Runs once, when the singleton is first created, and both hooks stay for the life of the
        // process.
        AppStateServiceProvider.getInstance().addForegroundStateChangeListener(new BroadOrderRecovery());
        // Replaces any earlier strive callback. An order won by the serving code ends the cached
        // grab as a success and empties the cache.
        ServingManager.getInstance().setStriveCallback(orderId -> BroadOrderManager.getInstance().getCache()
                .postResult(new BroadOrderStriveResult(orderId, true)));
    }

    public static BroadOrderServiceProvider getInstance() {
        return INSTANCE;
    }

    public void setBroadOrderPage(Class<? extends Activity> page) {
        broadOrderPage = page;
    }

    public boolean isBroadOrderPage(Activity activity) {
        // Needs an exact class match, so a subclass of the page does not count. While no page is
        // set, nothing matches.
        return activity != null && activity.getClass() == broadOrderPage;
    }
}
