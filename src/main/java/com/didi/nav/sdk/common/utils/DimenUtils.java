package com.didi.nav.sdk.common.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 3 is 4.5, which gives 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
