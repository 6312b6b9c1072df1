// Stand-in for the identity-verify SDK's initializer (a vendor verification service that is not
// rebuilt): it keeps the application context the SDK would start its checks with.
package com.didiglobal.verify;

import android.content.Context;

public final class VerifyInitializer {
    private static Context context;

    private VerifyInitializer() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
