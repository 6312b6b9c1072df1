package com.sdk.address.util

import android.content.Context

/**
 * Converts density-independent pixels to pixels.
 */
object DisplayUtil {
    /**
     * Rounded to nearest: 1.5 dp at density 3.0 is 4.5, so 5 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = Math.round(dp * context.resources.displayMetrics.density)

    @JvmStatic
    fun dp(context: Context, dp: Float): Int = dp2px(context, dp)
}

/**
 * Other names for the same object.
 */
typealias DisplayUtils = DisplayUtil

typealias DensityUtil = DisplayUtil
