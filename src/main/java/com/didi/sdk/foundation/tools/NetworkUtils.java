package com.didi.sdk.foundation.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.didi.sdk.business.api.AppEnvironment;

/**
 * Whether the app may place phone calls.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True when the app holds the phone-call permission. */
    public static boolean hasPermission() {
        // Without an application the answer is false rather than an exception.
        Context context = AppEnvironment.getInstance().getApplication();
        // Checked on every call, so a permission revoked in settings shows at once.
        return context != null && context.checkSelfPermission(Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
