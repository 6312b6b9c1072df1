package com.didichuxing.afanty.feedback.collector;

import android.util.DisplayMetrics;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

/**
 * The screen: size in pixels as "width*height", and density.
 */
public class ScreenInfo {

    public static String getScreenSize() {
        DisplayMetrics metrics = SwarmUtil.getApplication().getResources().getDisplayMetrics();
        // Width first, joined by "*", e.g. "1080*2340".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static float getScreenDensity() {
        // Scale against 160 dpi, e.g. 2.75 at 440 dpi.
        return SwarmUtil.getApplication().getResources().getDisplayMetrics().density;
    }
}
