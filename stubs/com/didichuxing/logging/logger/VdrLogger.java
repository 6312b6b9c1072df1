// Stand-in for the VDR SDK's file logger (no registry serves it): writes to android.util.Log.
package com.didichuxing.logging.logger;

import android.util.Log;

public final class VdrLogger {
    private static final VdrLogger INSTANCE = new VdrLogger();

    private VdrLogger() {
    }

    public static VdrLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("VdrLogger", String.valueOf(message));
    }
}
