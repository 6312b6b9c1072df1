// Stand-in for the map/navigation engine SDK (no registry serves it): map helpers: the user agent that route requests send.
package com.didi.map.alpha.adapt;

import android.os.Build;

public final class MapUtil {
    private MapUtil() {
    }

    public static String getUserAgent() {
        return "Android/" + Build.VERSION.RELEASE + " " + Build.MODEL;
    }
}
