/*
 * Hands out one shared NaviRouteProvider, built lazily as a DDNaviRouteProviderImpl on the first
 * call.
 */
package com.didi.map.sdk.sharetrack.navi;

import android.content.Context;

import com.didi.map.sdk.sharetrack.soso.DDNaviRouteProviderImpl;

public class NaviRouteProviderFactory {

    private static NaviRouteProvider instance;

    public static synchronized NaviRouteProvider getProvider(Context applicationContext) {
        // Synchronized, so concurrent first calls build only one instance; contexts passed after
        // the first call are ignored.
        if (instance == null) {
            instance = createProvider(applicationContext);
        }
        return instance;
    }

    private static NaviRouteProvider createProvider(Context applicationContext) {
        return new DDNaviRouteProviderImpl(applicationContext);
    }
}
