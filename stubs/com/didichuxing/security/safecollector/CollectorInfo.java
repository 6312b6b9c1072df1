// Stand-in for the security collector SDK: build facts.
package com.didichuxing.security.safecollector;

import android.content.pm.ApplicationInfo;

public final class CollectorInfo {
    private static volatile boolean debug;

    private CollectorInfo() {
    }

    /** Set from the app's ApplicationInfo when the host starts the collector. */
    public static void init(ApplicationInfo info) {
        debug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return debug;
    }
}
