package com.didichuxing.afanty.feedback.collector;

import com.didichuxing.afanty.hundredseventysevenikpsbxm.hundredseventysevennxgwsi.FeedbackUtil;

/**
 * The feedback SDK that sends the request.
 */
public class SdkInfo {

    private static final String SDK_NAME = "afanty";

    private static final String SDK_VERSION = "1.0";

    /** "name:version:android sdk int" */
    public static String getInfo() {
        // With getSdkInt() at 33 this gives "afanty:1.0:33".
        return SDK_NAME + ":" + SDK_VERSION + ":" + FeedbackUtil.getSdkInt();
    }
}
