// Stand-in for the trace SDK's helpers (no registry serves it): the user id that the app saved
// in its shared preferences, "" when none.
package com.ddtaxi.common.tracesdk;

import android.content.Context;

public final class TraceUtils {
    private TraceUtils() {
    }

    public static String getUid(Context context) {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences("tracesdk", Context.MODE_PRIVATE).getString("uid", "");
    }
}
