// Stand-in for the security collector SDK's build info: whether this is a debug build.
package com.didichuxing.security.safecollector;

public final class CollectorInfo {
    public static boolean debug = false;

    private CollectorInfo() {
    }

    public static boolean isDebug() {
        return debug;
    }
}
