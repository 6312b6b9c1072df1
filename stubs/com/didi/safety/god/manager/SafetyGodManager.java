// Stand-in for the SafetyGod face/ID-check SDK's manager (a vendor verification service that is
// not rebuilt): it keeps what it is set up with, and hands a check's result to the listener.
package com.didi.safety.god.manager;

import android.content.Context;

import com.didi.safety.god.DetectionScores;
import com.didi.safety.god.ResultListener;

public final class SafetyGodManager {
    private static Context context;
    private static DetectionScores detectionScores;
    private static String url;
    private static int style;
    private static ResultListener resultListener;
    private static String permissionTips;

    private SafetyGodManager() {
    }

    public static void init(Context appContext, DetectionScores scores, String serverUrl, int styleCode) {
        context = appContext;
        detectionScores = scores;
        url = serverUrl;
        style = styleCode;
    }

    public static void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public static void setPermissionTips(String tips) {
        permissionTips = tips;
    }
}
