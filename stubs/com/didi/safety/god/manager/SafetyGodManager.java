// Stand-in for the document-capture SDK. No capture runs here: it keeps what init and the setters
// hand it, and delivers a result to the listener only when a test's own call to deliver() asks.
package com.didi.safety.god.manager;

import android.content.Context;

import com.didi.safety.god.DetectionScores;
import com.didi.safety.god.ResultListener;

public class SafetyGodManager {
    private static Context context;
    private static DetectionScores scores;
    private static String url;
    private static int style;
    private static ResultListener resultListener;
    private static String permissionTips;

    public static void init(Context ctx, DetectionScores detectionScores, String baseUrl, int styleCode) {
        context = ctx;
        scores = detectionScores;
        url = baseUrl;
        style = styleCode;
    }

    public static void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public static void setPermissionTips(String tips) {
        permissionTips = tips;
    }

    /** Hands a capture's result URL to the listener, as the capture screen would. */
    public static void deliver(String resultUrl) {
        if (resultListener != null) {
            resultListener.onResult(resultUrl);
        }
    }
}
