package com.didichuxing.bigdata.dp.locsdk.common.log;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Answers whether the app holds the location permission, for the context set at start.
 */
public final class MPermissionManager {
    private static final MPermissionManager INSTANCE = new MPermissionManager();
    private Context context;

    public static MPermissionManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        // Keeps the application context, so no activity is held. A null context throws.
        this.context = context.getApplicationContext();
    }

    public boolean hasLocationPermission() {
        // False until setContext has run, whatever the app has been granted.
        return context != null && context.checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
